// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

public enum FunctionType {
    ADVERTISER_ID, EVENT, GREATER_EQUALS, GREATER_THAN, GTM_VERSION, INSTALL_REFERRER, LESS_THAN
}
