/*
 * Base for SafetyNet calls: passes wW.ˎ and the client to ue11.if_, with the service type fixed to
 * SafetyNetClient.
 */
package unnamed;

abstract class SafetyNetCall<R extends ue21>
        extends ue11.if_<R, SafetyNetClient> {

    public SafetyNetCall(u996 client) {
        super(wW.ˎ, client);
    }
}
