// Stand-in for the hospital's REST back end (not available here): clinic and hospital records, rural insurance records (issue 6).
package hospital;

/** The endpoints of this area. */
final class Records {
    private Records() {
    }

    static void register(HospitalServer server) {
    }
}
