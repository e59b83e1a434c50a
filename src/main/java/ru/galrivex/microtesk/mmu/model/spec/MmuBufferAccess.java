package ru.galrivex.microtesk.mmu.model.spec;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.mmu.basis.BufferAccessEvent;

/**
 * An access to a buffer: its event, the address type of the buffer, the entry that the access
 * reads or writes, and the address instance that the access takes (none for a write of the entry
 * found before).
 */
public final class MmuBufferAccess {
  private final MmuBuffer buffer;
  private final BufferAccessEvent event;
  private final MmuAddressInstance address;
  private final MmuStruct entry;
  private final MmuAddressInstance argument;

  public MmuBufferAccess(
      final MmuBuffer buffer,
      final BufferAccessEvent event,
      final MmuAddressInstance address,
      final MmuStruct entry,
      final MmuAddressInstance argument) {
    InvariantChecks.checkNotNull(buffer);
    InvariantChecks.checkNotNull(event);
    InvariantChecks.checkNotNull(address);
    InvariantChecks.checkNotNull(entry);

    this.buffer = buffer;
    this.event = event;
    this.address = address;
    this.entry = entry;
    this.argument = argument;
  }

  public MmuBuffer getBuffer() {
    return buffer;
  }

  @Override
  public String toString() {
    return String.format("%s %s[%s]", event, buffer.getName(),
        null != argument ? argument.getName() : address.getName());
  }
}
