/*
 * Declares a read-only, Freezable view of a profile person. It has nested Freezable interfaces for
 * organizations, images, URLs, cover, age range, places lived and birthday. Most properties come
 * as a has/get pair, where the has method tells whether the value is present. Holder classes with
 * private constructors group int constants for organization and URL types, place flags, field ids,
 * sort order and visibility, and none of them can be instantiated.
 */
package unnamed;

import com.google.android.gms.common.data.Freezable;

import java.util.List;

public interface Person extends Freezable {

    public static interface Organization extends Freezable<Organization> {

        boolean isPrimary();

        int getType();

        String getName();

        boolean hasName();

        boolean hasTitle();

        String getTitle();

        /**
         * Organization type codes use only the values 4 to 7; no constant here takes a value from
         * 0 to 3.
         */
        static final class OrganizationTypes {

            public static final int VOLUNTEER = 6;
            public static final int SCHOOL = 5;
            public static final int WORK = 4;
            public static final int OTHER = 7;

            private OrganizationTypes() {
            }
        }
    }

    public static interface Image2 extends Freezable<Image2> {

        String getUrl();

        boolean hasUrl();

        boolean hasDefault();

        boolean isDefault();
    }

    public static interface Url extends Freezable<Url> {

        String getAlias();

        boolean hasAlias();

        String getCategory();

        boolean hasCategory();

        boolean hasDescription();

        int getUrlType();

        boolean hasFeatured();

        String getDescription();

        String getFormatted();

        boolean hasLabel();

        String getLabel();

        boolean hasType();

        String getName();

        String getValue();

        boolean hasValue();

        boolean isFeatured();

        boolean isVerified();

        boolean hasName();

        /**
         * OTHER (0) and WEBSITE (1) are the only URL type codes named.
         */
        static final class UrlTypes {

            public static final int WEBSITE = 1;
            public static final int OTHER = 0;

            private UrlTypes() {
            }
        }
    }

    public static interface Cover extends Freezable<Cover> {

        boolean hasCoverId();

        String getCoverId();

        String getCoverInfo();

        String getCoverLayout();

        boolean hasCoverInfo();

        String getCoverPhotoUrl();

        boolean hasCoverLayout();

        String getCoverSource();

        String getCoverTitle();

        boolean hasCoverPhoto();

        boolean hasCoverSource();

        boolean hasCoverTitle();
    }

    public static interface AgeRange extends Freezable<AgeRange> {

        String getMin();

        boolean hasMin();
    }

    /**
     * A place lived combines a PlaceTypes text part and a PlaceValues part, each with its own
     * presence checks, plus an int flags value that is guarded by hasFlags.
     */
    public static interface PlacesLived extends Freezable<PlacesLived> {

        boolean hasFlags();

        PlaceTypes getType();

        PlaceValues getValues();

        boolean hasValues();

        int getFlags();

        boolean isPrimary();

        /**
         * Major and minor type are separate ints, and only the major one has a has check.
         */
        public static interface PlaceTypes extends Freezable<PlaceTypes> {

            String getText();

            boolean hasLanguage();

            boolean hasMajorType();

            int getMajorType();

            int getMinorType();

            boolean hasText();
        }

        public static interface PlaceValues extends Freezable<PlaceValues> {

            boolean hasFormatted();

            boolean hasValue();

            int getMaxCount();

            int getType();
        }

        /**
         * NONE (0) is the only flag value named.
         */
        static final class PlaceFlags {

            public static final int NONE = 0;

            private PlaceFlags() {
            }
        }
    }

    public static interface Birthday extends Freezable<Birthday> {

        int getDay();

        boolean hasDay();

        int getYear();

        boolean hasYear();
    }

    /**
     * Field ids run from 0 to 8 with no gaps: ID 0, ABOUT_ME 1, BIRTHDAY 2, COVER 3, GENDER 4,
     * IMAGE 5, NAME 6, PLACES_LIVED 7, URLS 8.
     */
    static final class PersonFields {

        public static final int IMAGE = 5;
        public static final int URLS = 8;
        public static final int PLACES_LIVED = 7;
        public static final int ABOUT_ME = 1;
        public static final int NAME = 6;
        public static final int BIRTHDAY = 2;
        public static final int COVER = 3;
        public static final int GENDER = 4;
        public static final int ID = 0;

        private PersonFields() {
        }
    }

    /**
     * There are two orders, ASCENDING 0 and DESCENDING 1.
     */
    static final class SortOrder {

        public static final int DESCENDING = 1;
        public static final int ASCENDING = 0;

        private SortOrder() {
        }
    }

    /**
     * There are three visibility codes: PRIVATE 0, DOMAIN 1 and PUBLIC 2.
     */
    static final class VisibilityTypes {

        public static final int PUBLIC = 2;
        public static final int DOMAIN = 1;
        public static final int PRIVATE = 0;

        private VisibilityTypes() {
        }
    }

    /**
     * Each has method pairs with a getter for the same property.
     */
    boolean hasAboutMe();

    boolean hasAgeRange();

    boolean hasBirthday();

    boolean hasCircledCount();

    String getAboutMe();

    String getCurrentLocation();

    int getCircledCount();

    boolean hasCover();

    boolean hasCurrentLocation();

    boolean hasDisplayName();

    AgeRange getAgeRange();

    boolean hasFamilyName();

    boolean hasGender();

    boolean hasGivenName();

    boolean hasImage();

    String getDisplayName();

    boolean hasLanguage();

    String getFamilyName();

    Cover getCover();

    List<Url> getUrls();

    boolean hasNickname();

    boolean hasOrganizations();

    boolean hasPersonId();

    int getGender();

    String getGivenName();

    boolean hasPlacesLived();

    boolean hasPlusOneCount();

    String getPersonId();

    int getPlusOneCount();

    int getRelationshipStatus();

    boolean hasRelationshipStatus();

    String getLanguage();

    int getVisibility();

    boolean hasTagline();

    /**
     * Images come back as a list of Image2, while their presence check, hasImage, is singular.
     */
    List<Image2> getImages();

    String getNickname();

    /**
     * hasUrl guards the single getUrl string, and hasUrls guards the getUrls list; they are
     * separate checks.
     */
    boolean hasUrl();

    Birthday getBirthday();

    boolean hasUrls();

    boolean hasVerified();

    boolean hasVisibility();

    String getTagline();

    String getUrl();

    /**
     * isDraft and isPlusUser have no matching has method, while isVerified pairs with hasVerified.
     */
    boolean isDraft();

    boolean isPlusUser();

    PlacesLived getPlacesLived();

    boolean isVerified();

    List<Organization> getOrganizations();
}
