/*
 * Read-only view of file metadata in which every accessor goes through the single abstract
 * getValue(MetadataField), supplied by a subclass. The typed getters only wrap that call. Boolean
 * getters turn an absent (null) value into a fixed default. String and date getters pass null
 * through. A few getters derive their result, such as folder status from the MIME type or an empty
 * map when custom properties are absent. The class keeps no state of its own.
 */
package unnamed;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public abstract class DriveMetadata implements Freezable {
	public static final int MODE_READ = 0;
	
	public static final int MODE_WRITE = 1;
	
	public Date getModifiedByMeDate() {
		return getValue(DateKeys.modifiedByMeDate);
	}
	
	public DriveId getDriveId() {
		return getValue(MetadataKeys.driveId);
	}
	
	public Map<CustomPropertyKey, String> getCustomProperties(){
		AppVisibleCustomProperties props = getValue(MetadataKeys.customProperties);
		// An absent properties value gives Collections.emptyMap() rather than null. That map is
		// immutable, so callers can't add entries to it.
		return props == null ? Collections.emptyMap() : props.ˎ();
	}
	
	public boolean isViewed() {
		Boolean viewed = getValue(MetadataKeys.viewed);
		return viewed == null ? false : viewed.booleanValue();
	}
	public int getVersion() {
		// Reads the CacheKeys.contentAvailabilityKey field and reports 0 when it is absent.
		Integer version = getValue(CacheKeys.contentAvailabilityKey);
		return version == null ? 0 : version.intValue();
	}

	public boolean isWritable() {
		Boolean writable = getValue(MetadataKeys.writable);
		// Unlike every other boolean getter here, an absent value counts as true.
		return writable == null ? true : writable.booleanValue();
	}
	public boolean isStarred() {
		Boolean starred = getValue(MetadataKeys.starred);
		return starred == null ? false : starred.booleanValue();
	}
	
	public boolean isHidden() {
		Boolean hidden = getValue(MetadataKeys.hidden);
		return hidden == null ? false : hidden.booleanValue();
	}
	public boolean isCopyable() {
		Boolean copyable = getValue(MetadataKeys.copyable);
		return copyable == null ? false : copyable.booleanValue();
	}
	
	/**
	 * Subclasses decide where values come from. The boolean getters, getVersion and
	 * getCustomProperties treat a null return as "absent" and substitute their defaults.
	 */
	public abstract <T> T getValue(MetadataField<T> field);
	
	public String getTitle() {
		return getValue(MetadataKeys.title);
	}
	public String getFileExtension() {
		return getValue(MetadataKeys.fileExtension);
	}
	public Date getLastModifiedDate() {
		return getValue(DateKeys.lastModifiedDate);
	}
	public String getMimeType() {
		return getValue(MetadataKeys.mimeType);
	}
	public String getAlternateLink() {
		return getValue(MetadataKeys.alternateLink);
	}
	public boolean isEditable() {
		Boolean editable = getValue(MetadataKeys.editable);
		return editable == null ? false : editable.booleanValue();
	}
	public String getDescription() {
		return getValue(MetadataKeys.description);
	}
	public boolean isAppData() {
		// Reads CacheKeys.isPinnableKey rather than a MetadataKeys field. An absent value gives
		// false.
		Boolean appData = getValue(CacheKeys.isPinnableKey);
		return appData == null ? false : appData.booleanValue();
	}
	public String getEmbedLink() {
		return getValue(MetadataKeys.embedLink);
	}
	public String getOriginalFilename() {
		return getValue(MetadataKeys.originalFilename);
	}
	public long getFileSize() {
		// Unboxed with no null default, so this getter requires the field to be present; a null
		// value raises NullPointerException. getQuotaUsed behaves the same way.
		return getValue(MetadataKeys.fileSize).longValue();
	}
	public boolean isRestricted() {
		Boolean restricted = getValue(MetadataKeys.restricted);
		return restricted == null ? false : restricted.booleanValue();
	}
	public boolean isFolder() {
		// Folder status is derived rather than stored. It is true only for this exact MIME type
		// string, and a null MIME type gives false because equals is called on the literal.
		return "application/vnd.google-apps.folder".equals(getMimeType());
	}
	public boolean isPinned() {
		Boolean pinned = getValue(MetadataKeys.pinned);
		return pinned == null ? false : pinned.booleanValue();
	}

	public boolean isExplicitlyTrashed() {
		Boolean trashed = getValue(MetadataKeys.explicitlyTrashed);
		return trashed == null ? false : trashed.booleanValue();
	}
	
	public boolean isShared() {
		Boolean shared = getValue(MetadataKeys.shared);
		return shared == null ? false : shared.booleanValue();
	}
	
	public Date getCreatedDate() {
		return getValue(DateKeys.createdDate);
	}
	
	public Date getSharedDate() {
		return getValue(DateKeys.sharedDate);
	}
	
	public Date getLastViewedByMeDate() {
		return getValue(DateKeys.lastViewedByMeDate);
	}
	
	public String getWebViewLink() {
		return getValue(MetadataKeys.webViewLink);
	}
	public String getFullFileExtension() {
		return getValue(MetadataKeys.fullFileExtension);
	}
	public long getQuotaUsed() {
		return getValue(MetadataKeys.quotaUsed).longValue();
	}
}
