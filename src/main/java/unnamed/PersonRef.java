/*
 * Presents one row of a DataHolder as a Person: the holder and row index go to DataHolderRow, and
 * getters look up the displayName, personId, image, objectType and url columns through getString.
 * Every other Person member returns a fixed value (null, 0, false or true) without consulting the
 * holder. freeze and toPerson build a PersonEntity from the five column-backed values.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.plus.internal.model.people.PersonEntity;

import java.util.ArrayList;
import java.util.List;

public final class PersonRef extends DataHolderRow
        implements Person
{

    /**
     * numRow selects which row of holder the column lookups in this class read.
     */
    public PersonRef(DataHolder holder, int numRow)
    {
        super(holder, numRow);
    }

    @Override
    public String getAboutMe()
    {
        return null;
    }

    @Override
    public AgeRange getAgeRange()
    {
        return null;
    }

    @Override
    public Birthday getBirthday()
    {
        return null;
    }

    @Override
    public Cover getCover()
    {
        return null;
    }

    @Override
    public String getCurrentLocation()
    {
        return null;
    }

    @Override
    public String getDisplayName()
    {
        // hasDisplayName returns true as a constant, whatever this column holds.
        return getString("displayName");
    }

    @Override
    public int getGender()
    {
        return 0;
    }

    public String getId()
    {
        // getPersonId reads the same personId column, so the two getters return the same value.
        return getString("personId");
    }

    public Image getImage()
    {
        // Each call builds a new ImageEntity from the image column's string; toPerson depends on
        // this concrete type when it casts.
        return new PersonEntity.ImageEntity(getString("image"));
    }

    public String getHometown() {
        return null;
    }

    public List<PlacesLived> getPlacesLivedList() {
        return null;
    }

    /**
     * Returns null, so getOrganizationsList also returns null and callers must check before
     * iterating.
     */
    public ArrayList<Organization> getOrganizations() {
        return null;
    }

    public List<Organization> getOrganizationsList() {
        return getOrganizations();
    }

    @Override
    public String getLanguage()
    {
        return null;
    }

    @Override
    public String getNickname() {
        return null;
    }

    public int getObjectType()
    {
        // The objectType column's string is turned into the int result by PersonEntity.if_.ˎ.
        return PersonEntity.if_.ˎ(getString("objectType"));
    }

    public String getOccupation() {
        return null;
    }

    public PlacesLived getPlacesLived() {
        return null;
    }

    @Override
    public int getPlusOneCount()
    {
        return 0;
    }

    @Override
    public int getRelationshipStatus()
    {
        return 0;
    }

    public int getRank()
    {
        return 0;
    }

    @Override
    public String getTagline()
    {
        return null;
    }

    @Override
    public String getUrl()
    {
        return getString("url");
    }

    /**
     * getUrlsList delegates here and so also yields null.
     */
    public ArrayList<Url> getUrls() {
        return null;
    }

    public List<Url> getUrlsList() {
        return getUrls();
    }

    @Override
    public boolean hasAboutMe()
    {
        return false;
    }

    @Override
    public boolean hasAgeRange()
    {
        return false;
    }

    @Override
    public boolean hasBirthday() {
        return false;
    }

    @Override
    public boolean hasOrganizations() {
        return false;
    }

    public boolean hasCircledByCount()
    {
        return false;
    }

    @Override
    public boolean hasCover() {
        return false;
    }

    @Override
    public boolean hasCurrentLocation()
    {
        return false;
    }

    /**
     * The has-methods for displayName, gender, id and image return true as constants rather than
     * by checking the row.
     */
    @Override
    public boolean hasDisplayName()
    {
        return true;
    }

    @Override
    public boolean hasGender()
    {
        return true;
    }

    public boolean hasId()
    {
        return true;
    }

    @Override
    public boolean hasImage() {
        return true;
    }

    @Override
    public boolean hasNickname() {
        return false;
    }

    public boolean hasIsPlusUser() {
        return false;
    }

    public boolean hasOccupation() {
        return false;
    }

    @Override
    public boolean hasPlacesLived() {
        return false;
    }

    @Override
    public boolean hasPlusOneCount()
    {
        return false;
    }

    @Override
    public boolean hasRelationshipStatus()
    {
        return false;
    }

    public boolean hasRank()
    {
        return false;
    }

    @Override
    public boolean hasTagline()
    {
        return false;
    }

    public boolean hasUrlsSet()
    {
        return true;
    }

    public boolean isBlocked()
    {
        return false;
    }

    public boolean isHidden()
    {
        return false;
    }

    public boolean isMinor()
    {
        return false;
    }

    public boolean isPlusPage()
    {
        return false;
    }

    @Override
    public boolean hasVerified() {
        return false;
    }

    public boolean isVisibleToAll() {
        return false;
    }

    @Override
    public Object freeze()
    {
        // Delegates to toPerson, so each call builds a fresh PersonEntity and reads all five
        // columns again.
        return toPerson();
    }

    // Person members with no column behind them; personId and url are read as above.
    @Override public boolean hasCircledCount() { return false; }
    @Override public int getCircledCount() { return 0; }
    @Override public boolean hasFamilyName() { return false; }
    @Override public boolean hasGivenName() { return false; }
    @Override public boolean hasLanguage() { return false; }
    @Override public String getFamilyName() { return null; }
    @Override public boolean hasPersonId() { return true; }
    @Override public String getGivenName() { return null; }
    @Override public String getPersonId() { return getString("personId"); }
    @Override public int getVisibility() { return 0; }
    @Override public List<Image2> getImages() { return null; }
    @Override public boolean hasUrl() { return true; }
    @Override public boolean hasUrls() { return false; }
    @Override public boolean hasVisibility() { return false; }
    @Override public boolean isDraft() { return false; }
    @Override public boolean isPlusUser() { return false; }
    @Override public boolean isVerified() { return false; }
    @Override public boolean isDataValid() { return false; }

    // Copies this row's columns into a standalone entity.
    public Person toPerson()
    {
        // The cast of getImage to PersonEntity.ImageEntity holds because getImage always
        // constructs that type.
        return new PersonEntity(getDisplayName(), getId(), (PersonEntity.ImageEntity) getImage(), getObjectType(), getUrl());
    }
}
