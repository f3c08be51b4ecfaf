// Stand-in for the hospital's REST back end (not available here): home page, messages, evaluations, alarms (issue 7).
package hospital;

/** The endpoints of this area. */
final class MemberArea {
    private MemberArea() {
    }

    static void register(HospitalServer server) {
    }
}
