/*
 * Exposes the minimips memory-management simulation through the MmuModel interface. The
 * constructor gathers buffer observers into a map keyed by string id, takes the memory device from
 * pmem, and keeps the buffer registered as "M" as the storage target.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import java.util.HashMap;
import java.util.Map;

import ru.galrivex.microtesk.mmu.model.api.BufferObserver;
import ru.galrivex.microtesk.mmu.model.api.MmuModel;
import ru.galrivex.microtesk.model.api.memory.MemoryDevice;

public final class Model implements MmuModel
{
  /**
   * Filled once by newBuffers with exactly four entries, under the ids "L1", "L2", "M" and "SEG".
   */
  private final Map<String, BufferObserver> buffers;
  private final MemoryDevice device;
  private final M target;
  private final String targetId;

  public Model()
  {
    buffers = newBuffers();
    device = pmem.get();
    target = M.get();
    targetId = "M";
  }

  private static Map<String, BufferObserver> newBuffers()
  {
    final Map<String, BufferObserver> result = new HashMap<>();
    result.put("L1", L1.get());
    result.put("L2", L2.get());
    result.put("M", M.get());
    result.put("SEG", SEG.get());

    return result;
  }

  @Override
  public BufferObserver getBufferObserver(final String bufferId)
  {
    // An id outside the four keys gives null, as HashMap.get does for a missing key.
    return buffers.get(bufferId);
  }

  @Override
  public MemoryDevice getMmuDevice()
  {
    return device;
  }

  @Override
  public String getStorageDeviceId()
  {
    // The returned id "M" is also a key of buffers, so it can be passed straight to
    // getBufferObserver.
    return targetId;
  }

  @Override
  public void setStorageDevice(final MemoryDevice device)
  {
    // Forwards to target only and leaves the device field untouched, so getMmuDevice keeps
    // returning the pmem device.
    target.setStorage(device);
  }
}
