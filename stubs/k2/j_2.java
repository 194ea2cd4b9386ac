/* Stand-in for an obfuscated name of the JSON streaming library (jackson-core): the event list an MSL event source
 * reports; Java callers cannot see a Kotlin typealias, and no caller calls a member of it. */
package k2;

public class j_2 {
}
