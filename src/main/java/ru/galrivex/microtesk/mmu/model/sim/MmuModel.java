package ru.galrivex.microtesk.mmu.model.sim;

import java.util.HashMap;
import java.util.Map;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The simulated memory subsystem of a model: its MMU, the buffers by name and the target memory
 * that the MMU ends in.
 */
public abstract class MmuModel {
  private final Mmu<?> mmu;
  private final String targetId;
  private final Buffer<?, ?> target;
  private final Map<String, Buffer<?, ?>> buffers = new HashMap<>();

  protected MmuModel(final Mmu<?> mmu, final String targetId, final Buffer<?, ?> target) {
    InvariantChecks.checkNotNull(mmu);
    InvariantChecks.checkNotNull(targetId);
    InvariantChecks.checkNotNull(target);

    this.mmu = mmu;
    this.targetId = targetId;
    this.target = target;
  }

  protected final void addBuffer(final String name, final Buffer<?, ?> buffer) {
    InvariantChecks.checkNotNull(name);
    InvariantChecks.checkNotNull(buffer);
    buffers.put(name, buffer);
  }

  public final Mmu<?> getMmu() {
    return mmu;
  }

  /**
   * The name of the model's storage that the target stands for.
   */
  public final String getTargetId() {
    return targetId;
  }

  /**
   * Empties the target and the buffers, as a new processing element finds them.
   */
  public final void reset() {
    target.reset();
    for (final Buffer<?, ?> buffer : buffers.values()) {
      buffer.reset();
    }
  }

  public final Buffer<?, ?> getTarget() {
    return target;
  }

  public final Buffer<?, ?> getBuffer(final String name) {
    return buffers.get(name);
  }
}
