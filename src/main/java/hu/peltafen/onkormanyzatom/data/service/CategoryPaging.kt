/*
 * Date paging narrowed to one category; from and limit pass to DatePaging.
 */
package hu.peltafen.onkormanyzatom.data.service

class CategoryPaging(val categoryId: Int, from: Long?, limit: Int) : DatePaging(from, limit)
