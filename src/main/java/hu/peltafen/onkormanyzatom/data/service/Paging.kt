package hu.peltafen.onkormanyzatom.data.service

/**
 * Open empty base class that DatePaging, and through it CategoryPaging, extend.
 */
open class Paging
