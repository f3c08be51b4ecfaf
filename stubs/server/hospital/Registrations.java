// Stand-in for the hospital's REST back end (not available here): registrations, queues, orders and their pay state, reports, price list (issue 5).
package hospital;

/** The endpoints of this area. */
final class Registrations {
    private Registrations() {
    }

    static void register(HospitalServer server) {
    }
}
