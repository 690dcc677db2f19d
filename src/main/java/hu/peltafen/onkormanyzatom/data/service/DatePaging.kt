package hu.peltafen.onkormanyzatom.data.service

/**
 * A page of items older than from (epoch seconds), at most limit of them.
 */
open class DatePaging(val from: Long?, val limit: Int) : Paging()
