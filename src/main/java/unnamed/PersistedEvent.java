/*
 * Immutable value that pairs a stored event id with its transport context and event data, building
 * equality, hashing and text from all three fields.
 */
package unnamed;

public final class PersistedEvent {
   public final long eventId;
   public final TransportContextData transportContext;
   public final EventData event;

   public PersistedEvent(long eventId, TransportContextData transportContext, EventData event) {
      this.eventId = eventId;
      this.transportContext = transportContext;
      this.event = event;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof PersistedEvent) {
            PersistedEvent persisted = (PersistedEvent)other;
            // Two events are equal only when the ids match and both context and event are equal by
            // their own equals methods.
            if (this.eventId == persisted.eventId && this.transportContext.equals(persisted.transportContext) && this.event.equals(persisted.event)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      long id = this.eventId;
      // The long id is folded to an int by XORing its high and low halves, then mixed with each
      // field's hash using the multiplier 1000003, so equal events always hash equally.
      return (((int)(id ^ id >>> 32) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder text = new StringBuilder("PersistedEvent{id=");
      text.append(this.eventId);
      text.append(", transportContext=");
      text.append(this.transportContext);
      text.append(", event=");
      text.append(this.event);
      text.append("}");
      return text.toString();
   }
}
