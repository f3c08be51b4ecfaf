// Stand-in for the hospital's REST back end (not available here): meeting lists (issue 9).
package hospital;

/** The endpoints of this area. */
final class Meetings {
    private Meetings() {
    }

    static void register(HospitalServer server) {
    }
}
