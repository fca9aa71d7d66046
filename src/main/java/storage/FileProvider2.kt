/*
 * Makes files.FileProvider2 usable as storage.FileProvider2; both names denote one type.
 */
package storage

typealias FileProvider2 = files.FileProvider2
