/*
 * Defines a Freezable moment with a presence check per property, and a builder that records which
 * fields were assigned.
 */
package unnamed;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.plus.internal.model.moments.ItemScopeEntity;
import com.google.android.gms.plus.internal.model.moments.MomentEntity;

import java.util.HashSet;
import java.util.Set;

public interface Moment extends Freezable {
	
	public class MomentBuilder {
		
		/**
		 * Ids of the fields assigned so far: description 2, target 4, type 5, result 6 and content
		 * 7. A setter called twice adds its id once, and passing null still marks the field as
		 * assigned.
		 */
		private final Set<Integer> fields = new HashSet<>();
		private String type;
		private ItemScopeEntity result;
		private String content;
		private String description;
		private ItemScopeEntity target;

		public MomentBuilder() {
			
		}
		
		public MomentBuilder setContent(String string) {
			this.content = string;
			this.fields.add(7);
			return this;
		}
		
		public Moment build() {
			// Fields never set are passed as null, and their ids are absent from the set.
			return new MomentEntity(this.fields, this.description, this.target, this.type, this.result, this.content);
		}
		
		public MomentBuilder setDescription(String string) {
			this.description = string;
			this.fields.add(2);
			return this;
		}
		
		public MomentBuilder setResult(ItemScope item) {
			// The cast needs an ItemScopeEntity, so any other ItemScope implementation throws
			// ClassCastException here, as it also does in setTarget.
			this.result = (ItemScopeEntity) item;
			this.fields.add(6);
			return this;
		}
		
		public MomentBuilder setType(String string) {
			this.type = string;
			this.fields.add(5);
			return this;
		}
		
		public MomentBuilder setTarget(ItemScope item) {
			this.target = (ItemScopeEntity) item;
			this.fields.add(4);
			return this;
		}
	}

	boolean isDescriptionSet();

	String getDescription();

	boolean isContentSet();

	String getId();

	boolean isTypeSet();

	String getType();

	boolean isResultSet();

	ItemScope getResult();

	boolean isTargetSet();

	ItemScope getTarget();

}
