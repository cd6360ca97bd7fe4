// Bridge: b.c.e.f = androidx.compose.runtime.snapshots.
package b.c.e.f

typealias SnapshotStateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
