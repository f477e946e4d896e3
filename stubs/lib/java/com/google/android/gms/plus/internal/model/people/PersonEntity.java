// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.plus.internal.model.people;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CoverInfoEntityCreator;
import unnamed.CoverPhotoEntityCreator;
import unnamed.Image;
import unnamed.Person;

/**
 * Keeps only the display name, person id, image URL, object type and URL. Every other has...
 * method gives false and its getter gives null or 0, whereas the Google+ Person reports those
 * fields when they are present.
 */
public class PersonEntity implements Person, SafeParcelable {
    public static final Parcelable.Creator<PersonEntity> CREATOR = new Parcelable.Creator<PersonEntity>() {
        public PersonEntity createFromParcel(Parcel parcel) {
            String displayName = parcel.readString();
            String personId = parcel.readString();
            String imageUrl = parcel.readString();
            int objectType = parcel.readInt();
            String url = parcel.readString();
            return new PersonEntity(displayName, personId, imageUrl == null ? null : new ImageEntity(imageUrl), objectType, url);
        }

        public PersonEntity[] newArray(int size) {
            return new PersonEntity[size];
        }
    };

    private final String displayName;
    private final String personId;
    private final ImageEntity image;
    private final int objectType;
    private final String url;

    public PersonEntity(String displayName, String personId, ImageEntity image, int objectType, String url) {
        this.displayName = displayName;
        this.personId = personId;
        this.image = image;
        this.objectType = objectType;
        this.url = url;
    }

    public int describeContents() { return 0; }

    /**
     * Writes just these five values, in the order that createFromParcel reads them back. The real
     * class writes many more fields in the tagged safe-parcel layout, so a parcel from one cannot
     * be read by the other.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(displayName);
        parcel.writeString(personId);
        parcel.writeString(image == null ? null : image.ˋ);
        parcel.writeInt(objectType);
        parcel.writeString(url);
    }

    public boolean isDataValid() { return true; }
    public Object freeze() { return this; }
    public boolean hasAboutMe() { return false; }
    public boolean hasAgeRange() { return false; }
    public boolean hasBirthday() { return false; }
    public boolean hasCircledCount() { return false; }
    public String getAboutMe() { return null; }
    public String getCurrentLocation() { return null; }
    public int getCircledCount() { return 0; }
    public boolean hasCover() { return false; }
    public boolean hasCurrentLocation() { return false; }
    public boolean hasDisplayName() { return displayName != null; }
    public AgeRange getAgeRange() { return null; }
    public boolean hasFamilyName() { return false; }
    public boolean hasGender() { return false; }
    public boolean hasGivenName() { return false; }
    public boolean hasImage() { return image != null; }
    public String getDisplayName() { return displayName; }
    public boolean hasLanguage() { return false; }
    public String getFamilyName() { return null; }
    public Cover getCover() { return null; }
    public List<Url> getUrls() { return null; }
    public boolean hasNickname() { return false; }
    public boolean hasOrganizations() { return false; }
    public boolean hasPersonId() { return personId != null; }
    public int getGender() { return 0; }
    public String getGivenName() { return null; }
    public boolean hasPlacesLived() { return false; }
    public boolean hasPlusOneCount() { return false; }
    public String getPersonId() { return personId; }
    public int getPlusOneCount() { return 0; }
    public int getRelationshipStatus() { return 0; }
    public boolean hasRelationshipStatus() { return false; }
    public String getLanguage() { return null; }
    public int getVisibility() { return 0; }
    public boolean hasTagline() { return false; }
    public List<Image2> getImages() { return null; }
    public String getNickname() { return null; }
    public boolean hasUrl() { return url != null; }
    public Birthday getBirthday() { return null; }
    public boolean hasUrls() { return false; }
    public boolean hasVerified() { return false; }
    public boolean hasVisibility() { return false; }
    public String getTagline() { return null; }
    public String getUrl() { return url; }
    public boolean isDraft() { return false; }
    public boolean isPlusUser() { return false; }
    public PlacesLived getPlacesLived() { return null; }
    public boolean isVerified() { return false; }
    public List<Organization> getOrganizations() { return null; }

    public static final class if_ {
        public static int ˎ(String objectType) {
            return "page".equals(objectType) ? 1 : 0;
        }
    }

    public static class ImageEntity implements Image {
        public Set<Integer> ˎ;
        public int ˏ;
        public String ˋ;

        public ImageEntity(Set<Integer> fields, int versionCode, String url) {
            this.ˎ = fields;
            this.ˏ = versionCode;
            this.ˋ = url;
        }

        public ImageEntity(String url) {
            this.ˎ = new HashSet<>();
            this.ˎ.add(2);
            this.ˋ = url;
        }
    }

    public static class CoverEntity {
        public Set<Integer> ˊ;
        public int ˋ;
        public CoverInfoEntity ˏ;
        public CoverPhotoEntity ˎ;
        public int ॱ;

        public CoverEntity(Set<Integer> fields, int versionCode, CoverInfoEntity info, CoverPhotoEntity photo, int layout) {
            this.ˊ = fields;
            this.ˋ = versionCode;
            this.ˏ = info;
            this.ˎ = photo;
            this.ॱ = layout;
        }

        public static class CoverInfoEntity implements Parcelable {
            public static final Parcelable.Creator CREATOR = new CoverInfoEntityCreator();
            public Set ˎ;
            public int ˏ;
            public int ॱ;
            public int ˋ;

            public CoverInfoEntity(Set fields, int int1, int int2, int int3) {
                this.ˎ = fields;
                this.ˏ = int1;
                this.ॱ = int2;
                this.ˋ = int3;
            }

            public int describeContents() { return 0; }
            public void writeToParcel(Parcel parcel, int flags) { CoverInfoEntityCreator.writeToParcel(this, parcel, flags); }
        }

        public static class CoverPhotoEntity implements Parcelable {
            public static final Parcelable.Creator CREATOR = new CoverPhotoEntityCreator();
            public Set ॱ;
            public int ˎ;
            public int ˋ;
            public String ˏ;
            public int ˊ;

            public CoverPhotoEntity(Set fields, int int1, int int2, String string3, int int4) {
                this.ॱ = fields;
                this.ˎ = int1;
                this.ˋ = int2;
                this.ˏ = string3;
                this.ˊ = int4;
            }

            public int describeContents() { return 0; }
            public void writeToParcel(Parcel parcel, int flags) { CoverPhotoEntityCreator.writeToParcel(this, parcel, flags); }
        }
    }

    public static class NameEntity {
        public Set<Integer> ॱ;
        public int ˊ;
        public String ˎ, ˏ, ˋ, ʻ, ʼ, ʽ;

        public NameEntity(Set<Integer> fields, int versionCode, String string2, String string3, String string4,
                String string5, String string6, String string7) {
            this.ॱ = fields;
            this.ˊ = versionCode;
            this.ˎ = string2;
            this.ˏ = string3;
            this.ˋ = string4;
            this.ʻ = string5;
            this.ʼ = string6;
            this.ʽ = string7;
        }
    }

    public static class OrganizationsEntity {
        public Set<Integer> ˊ;
        public int ˎ;
        public String ॱ, ˏ, ˋ, ʼ, ᐝ;
        public boolean ʽ;
        public String ʻ, ˊॱ;
        public int ॱˋ;

        public OrganizationsEntity(Set<Integer> fields, int int1, String string2, String string3, String string4,
                String string5, String string6, boolean flag7, String string8, String string9, int int10) {
            this.ˊ = fields;
            this.ˎ = int1;
            this.ॱ = string2;
            this.ˏ = string3;
            this.ˋ = string4;
            this.ʼ = string5;
            this.ᐝ = string6;
            this.ʽ = flag7;
            this.ʻ = string8;
            this.ˊॱ = string9;
            this.ॱˋ = int10;
        }
    }

    public static class PlacesLivedEntity {
        public Set ˊ;
        public int ˋ;
        public boolean ॱ;
        public String ˎ;

        public PlacesLivedEntity(Set fields, int versionCode, boolean flag2, String string3) {
            this.ˊ = fields;
            this.ˋ = versionCode;
            this.ॱ = flag2;
            this.ˎ = string3;
        }
    }

    public static class UrlsEntity {
        public Set<Integer> ˎ;
        public int ॱ;
        public String ˋ;
        public int ˏ;
        public String ˊ;
        private final int int3;

        public UrlsEntity(Set<Integer> fields, int int1, String string5, int int6, String string4, int int3) {
            this.ˎ = fields;
            this.ॱ = int1;
            this.ˋ = string5;
            this.ˏ = int6;
            this.ˊ = string4;
            this.int3 = int3;
        }

        public int ᐝ() {
            return int3;
        }
    }
}
