/*
 * Routes every buffer access to one of several per-processing-element buffers, chosen on each call
 * by the active processing element index taken from the test engine's model. The proxy keeps no
 * entries itself and uses Buffer's no-argument constructor. Because of that, newData and
 * newAddress on it throw.
 */
package ru.galrivex.microtesk.mmu.model.sim;

import java.util.List;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.test.TestEngine;

/**
 * A buffer that stands for its instances, one a processing element: each access goes to the
 * instance of the processing element that is active.
 */
public final class BufferInstanceProxy<E extends Data, A extends Address> extends Buffer<E, A> {
  private final List<? extends Buffer<E, A>> instances;

  private BufferInstanceProxy(final List<? extends Buffer<E, A>> instances) {
    this.instances = instances;
  }

  public static <E extends Data, A extends Address> BufferInstanceProxy<E, A> of(
      final List<? extends Buffer<E, A>> instances) {
    // The list must not be empty, and each active processing element index must be a valid
    // position in it, or the lookup throws.
    InvariantChecks.checkNotEmpty(instances);
    return new BufferInstanceProxy<>(instances);
  }

  private Buffer<E, A> getInstance() {
    // The instance is looked up again on every call, so changing the active processing element
    // between two calls sends them to different buffers.
    return instances.get(TestEngine.getInstance().getModel().getActivePE());
  }

  @Override
  void reset() {
    // Unlike the other accesses, reset reaches every instance, not just the active one.
    instances.forEach(Buffer::reset);
  }

  @Override
  public boolean isHit(final A address) {
    return getInstance().isHit(address);
  }

  @Override
  public E getData(final A address) {
    return getInstance().getData(address);
  }

  @Override
  public E setData(final A address) {
    return getInstance().setData(address);
  }

  @Override
  void putEntry(final A address, final BitVector value) {
    getInstance().putEntry(address, value);
  }
}
