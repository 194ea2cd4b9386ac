/* Stand-in for an obfuscated name of the JSON streaming library (jackson-core): the event list an MSL event source
 * reports; Java callers cannot see a Kotlin typealias, and no caller calls a member of it. It keeps this name: no
 * caller implements the event source or uses the value as any jackson-core type, so nothing shows which type it is. */
package k2;

public class j_2 {
}
