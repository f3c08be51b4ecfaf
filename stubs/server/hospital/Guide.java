// Stand-in for the hospital's REST back end (not available here): hospitals, offices, doctors, columns and articles, collections (issue 4).
package hospital;

/** The endpoints of this area. */
final class Guide {
    private Guide() {
    }

    static void register(HospitalServer server) {
    }
}
