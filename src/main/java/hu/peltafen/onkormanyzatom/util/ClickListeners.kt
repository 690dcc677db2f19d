package hu.peltafen.onkormanyzatom.util

fun interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}

fun interface OnItemPositionClickListener<T> {
    fun onItemClick(position: Int, item: T)
}

/**
 * Item clicks plus the download and remove actions of a list item.
 */
interface OnActionClickListener<T> : OnItemClickListener<T> {
    fun onItemDownloadClick(item: T, position: Int)
    fun onItemRemoveClick(item: T, position: Int)
}

/**
 * Clicks on a notification and on its remove button.
 */
interface NotiClickListener<T> {
    fun onClick(item: T)
    fun onRemoveClick(item: T)
}
