/*
 * Walks every layout in R.layout and inflates each one that has data binding. A layout has data
 * binding if DataBinderMapperImpl knows it, or if this package has a class named after it. For
 * each such layout the test checks the mapper's id, the binding type, that every view field is set
 * and that pending bindings run. Faults are collected rather than thrown, so one run reports all
 * of them.
 */
package hu.peltafen.onkormanyzatom.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.DataBinderMapperImpl
import hu.peltafen.onkormanyzatom.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @After
    fun tearDown() = AppRun.reset()

    /** Every layout the mapper knows, or that has a binding class, inflates into that class with all its views. */
    @Test
    fun everyBindingLayoutInflates() {
        AppRun.connect()
        // Inflation needs a real activity with an AppCompat theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mapper = DataBinderMapperImpl()
        val faults = mutableListOf<String>()
        var count = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name
            val id = field.getInt(null)
            // The mapper returns 0 for a layout tag it doesn't know.
            val known = mapper.getLayoutId("layout/${name}_0")
            // Builds the binding class name from the layout name, for example
            // activity_questionnaire becomes ActivityQuestionnaireBinding in this package.
            val type = runCatching {
                Class.forName(javaClass.`package`!!.name + "." +
                        name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding")
            }.getOrNull()
            if (known == 0 && type == null) continue
            count++
            try {
                check(known == id) { "mapper knows it as $known" }
                val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, id, FrameLayout(activity), false)
                check(type != null && type.isInstance(binding)) { "got ${binding?.javaClass}" }
                // Only fields declared by the binding class itself are checked: views and nested
                // bindings, each of which must be set after inflation.
                type!!.fields.filter { it.declaringClass == type && (View::class.java.isAssignableFrom(it.type) ||
                        ViewDataBinding::class.java.isAssignableFrom(it.type)) }
                    .forEach { check(it.get(binding) != null) { "${it.name} not set" } }
                // The questionnaire's next text is a string id that only its view model supplies.
                if (name != "activity_questionnaire") binding.executePendingBindings()
            } catch (e: Throwable) {
                // Records the innermost cause, which names the failing view or expression.
                faults += "$name: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        assertEquals(faults.joinToString("\n"), 0, faults.size)
        // The number of binding layouts is fixed, so adding or removing one must change this
        // count.
        assertEquals(160, count)
    }
}
