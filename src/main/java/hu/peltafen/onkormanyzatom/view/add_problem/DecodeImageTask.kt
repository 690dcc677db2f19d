package hu.peltafen.onkormanyzatom.view.add_problem

import java.io.File

/**
 * Function to decode image from a given file
 */
fun imageTask(model: AddProblemViewModel, image: File): String? {
    // Only forwards to the view model; any exception reaches the caller.
    return model.decodeImage(image, 70)
}
