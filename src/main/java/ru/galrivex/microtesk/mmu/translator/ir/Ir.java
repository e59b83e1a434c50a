/*
 * Collects what one translation unit declares into nine maps, one per kind, each keyed by the
 * declaration's id or name. The add methods are the only writers. Each put replaces an earlier
 * entry under the same key, and LinkedHashMap keeps that key at its first position, so a repeated
 * name holds the later declaration in the earlier place. The getters return unmodifiable views, so
 * readers see later additions but cannot change the maps themselves.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * What a translation unit declares, by name and in the order of declaration.
 */
public final class Ir {
  /**
   * Constants map a name straight to the expression node of its value, since a Node here carries
   * no declaration name of its own.
   */
  private final Map<String, Node> constants = new LinkedHashMap<>();
  private final Map<String, Extern> externs = new LinkedHashMap<>();
  private final Map<String, Type> types = new LinkedHashMap<>();
  private final Map<String, Address> addresses = new LinkedHashMap<>();
  private final Map<String, Segment> segments = new LinkedHashMap<>();
  private final Map<String, Buffer> buffers = new LinkedHashMap<>();
  private final Map<String, Memory> memories = new LinkedHashMap<>();
  private final Map<String, Operation> operations = new LinkedHashMap<>();
  private final Map<String, Callable> functions = new LinkedHashMap<>();

  public Map<String, Node> getConstants() {
    return Collections.unmodifiableMap(constants);
  }

  public Map<String, Type> getTypes() {
    return Collections.unmodifiableMap(types);
  }

  public Map<String, Address> getAddresses() {
    return Collections.unmodifiableMap(addresses);
  }

  public Map<String, Segment> getSegments() {
    return Collections.unmodifiableMap(segments);
  }

  public Map<String, Buffer> getBuffers() {
    return Collections.unmodifiableMap(buffers);
  }

  public Map<String, Memory> getMemories() {
    return Collections.unmodifiableMap(memories);
  }

  public Map<String, Operation> getOperations() {
    return Collections.unmodifiableMap(operations);
  }

  public Map<String, Callable> getFunctions() {
    return Collections.unmodifiableMap(functions);
  }

  /**
   * Only the value is checked for null; the name is used as given.
   */
  public void addConstant(final String name, final Node value) {
    InvariantChecks.checkNotNull(value);
    constants.put(name, value);
  }

  public void addExtern(final Extern extern) {
    externs.put(extern.getName(), extern);
  }

  /**
   * A vector Type has a null id, so such types all land under the single null key, and each one
   * replaces the last; struct types are keyed by their own id.
   */
  public void addType(final Type type) {
    types.put(type.getId(), type);
  }

  public void addAddress(final Address address) {
    addresses.put(address.getId(), address);
  }

  public void addSegment(final Segment segment) {
    segments.put(segment.getId(), segment);
  }

  public void addBuffer(final Buffer buffer) {
    buffers.put(buffer.getId(), buffer);
  }

  public void addMemory(final Memory memory) {
    memories.put(memory.getId(), memory);
  }

  public void addOperation(final Operation operation) {
    operations.put(operation.getId(), operation);
  }

  /**
   * Functions are keyed by getName, as Callable has no id.
   */
  public void addFunction(final Callable function) {
    functions.put(function.getName(), function);
  }

  @Override
  public String toString() {
    // Constants print as name=value pairs; every other kind prints only its values. Each kind goes
    // on its own line, separated by the platform line break from %n.
    return String.format("constants=%s%nexterns=%s%ntypes=%s%naddresses=%s%nsegments=%s%n"
        + "buffers=%s%nmemories=%s%noperations=%s%nfunctions=%s", constants, externs.values(),
        types.values(), addresses.values(), segments.values(), buffers.values(),
        memories.values(), operations.values(), functions.values());
  }
}
