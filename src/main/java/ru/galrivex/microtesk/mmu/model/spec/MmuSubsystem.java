/*
 * Assembles and prints the specification of a memory subsystem. Callers fill a Builder by
 * registering parts under their names and setting the addresses, data variable, start action and
 * target buffer. build then checks that the required parts are set and that the start action and
 * each transition endpoint are the actions registered. The private constructor copies every
 * collection into an unmodifiable snapshot. The maps and the list keep registration order, so
 * toString lists the parts in that order.
 */
package ru.galrivex.microtesk.mmu.model.spec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The specification of a memory subsystem: its addresses, buffers, segments and operations, and
 * the flow graph of actions and transitions that an access follows from the start action.
 */
public final class MmuSubsystem {
  /**
   * A class that builds a specification and holds it.
   */
  public interface Holder {
    MmuSubsystem getSpecification();
  }

  /**
   * This stays null when setName is never called; toString then prints an empty name.
   */
  private final String name;
  /**
   * build does not require this, so it may be null, and toString then prints "null".
   */
  private final NodeVariable dataVariable;
  private final Map<String, MmuAddressInstance> addresses;
  private final Map<String, MmuBuffer> buffers;
  private final Map<String, MmuSegment> segments;
  private final Map<String, MmuOperation> operations;
  /**
   * Values are either MmuStruct objects or "name: type" strings, depending on which
   * registerVariable overload stored them; only toString reads them.
   */
  private final Map<String, Object> variables;
  private final Map<String, MmuAction> actions;
  private final List<MmuTransition> transitions;
  private final MmuAddressInstance virtualAddress;
  private final MmuAddressInstance physicalAddress;
  private final MmuAction startAction;
  private final MmuBuffer targetBuffer;

  /**
   * Each collection is copied, so registering more parts in the builder after build does not
   * change a specification already built.
   */
  private MmuSubsystem(final Builder builder) {
    this.name = builder.name;
    this.dataVariable = builder.dataVariable;
    this.addresses = Collections.unmodifiableMap(new LinkedHashMap<>(builder.addresses));
    this.buffers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.buffers));
    this.segments = Collections.unmodifiableMap(new LinkedHashMap<>(builder.segments));
    this.operations = Collections.unmodifiableMap(new LinkedHashMap<>(builder.operations));
    this.variables = Collections.unmodifiableMap(new LinkedHashMap<>(builder.variables));
    this.actions = Collections.unmodifiableMap(new LinkedHashMap<>(builder.actions));
    this.transitions = Collections.unmodifiableList(new ArrayList<>(builder.transitions));
    this.virtualAddress = builder.virtualAddress;
    this.physicalAddress = builder.physicalAddress;
    this.startAction = builder.startAction;
    this.targetBuffer = builder.targetBuffer;
  }

  public String getName() {
    return name;
  }

  /**
   * Returns a read-only view over the copied map, in registration order.
   */
  public Collection<MmuBuffer> getBuffers() {
    return buffers.values();
  }

  @Override
  public String toString() {
    final String newLine = System.lineSeparator();
    final StringBuilder builder = new StringBuilder();

    builder.append("MMU ").append(null != name ? name : "").append(newLine);
    builder.append("data: ").append(dataVariable).append(newLine);
    // These four fields are non-null here because the constructor is called only from build, which
    // checks them.
    builder.append("virtual address: ").append(virtualAddress.getName()).append(newLine);
    builder.append("physical address: ").append(physicalAddress.getName()).append(newLine);
    builder.append("target buffer: ").append(targetBuffer.getName()).append(newLine);
    builder.append("start: ").append(startAction.getName()).append(newLine);

    appendAll(builder, "addresses", addresses.values());
    appendAll(builder, "buffers", buffers.values());
    appendAll(builder, "segments", segments.values());
    appendAll(builder, "operations", operations.values());
    appendAll(builder, "variables", variables.values());
    appendAll(builder, "actions", actions.values());
    appendAll(builder, "transitions", transitions);

    return builder.toString();
  }

  /**
   * Writes a header with the item count and then each item on its own line, indented by two
   * spaces; two buffers give "buffers (2):" followed by two lines.
   */
  private static void appendAll(
      final StringBuilder builder, final String title, final Collection<?> items) {
    builder.append(title).append(" (").append(items.size()).append("):")
        .append(System.lineSeparator());
    for (final Object item : items) {
      builder.append("  ").append(item).append(System.lineSeparator());
    }
  }

  /**
   * Collects the parts of a specification; {@link #build} checks that they form one.
   */
  public static final class Builder {
    private String name = null;
    private NodeVariable dataVariable = null;
    private final Map<String, MmuAddressInstance> addresses = new LinkedHashMap<>();
    private final Map<String, MmuBuffer> buffers = new LinkedHashMap<>();
    private final Map<String, MmuSegment> segments = new LinkedHashMap<>();
    private final Map<String, MmuOperation> operations = new LinkedHashMap<>();
    private final Map<String, Object> variables = new LinkedHashMap<>();
    private final Map<String, MmuAction> actions = new LinkedHashMap<>();
    private final List<MmuTransition> transitions = new ArrayList<>();
    private MmuAddressInstance virtualAddress = null;
    private MmuAddressInstance physicalAddress = null;
    private MmuAction startAction = null;
    private MmuBuffer targetBuffer = null;

    public void setName(final String name) {
      InvariantChecks.checkNotNull(name);
      this.name = name;
    }

    public void setDataVariable(final NodeVariable dataVariable) {
      InvariantChecks.checkNotNull(dataVariable);
      this.dataVariable = dataVariable;
    }

    /**
     * A second part with the same name replaces the first one and keeps the first one's place in
     * the order. The other register methods for named parts work the same way.
     */
    public void registerAddress(final MmuAddressInstance address) {
      InvariantChecks.checkNotNull(address);
      addresses.put(address.getName(), address);
    }

    public void registerBuffer(final MmuBuffer buffer) {
      InvariantChecks.checkNotNull(buffer);
      buffers.put(buffer.getName(), buffer);
    }

    public void registerSegment(final MmuSegment segment) {
      InvariantChecks.checkNotNull(segment);
      segments.put(segment.getName(), segment);
    }

    public void registerOperation(final MmuOperation operation) {
      InvariantChecks.checkNotNull(operation);
      operations.put(operation.getName(), operation);
    }

    /**
     * Both registerVariable overloads share one map, so a struct and a plain variable with the
     * same name replace each other.
     */
    public void registerVariable(final MmuStruct variable) {
      InvariantChecks.checkNotNull(variable);
      variables.put(variable.getName(), variable);
    }

    public void registerVariable(final NodeVariable variable) {
      InvariantChecks.checkNotNull(variable);
      // A plain variable is stored as text made from its name and data type, not as the variable
      // itself.
      variables.put(variable.getName(), variable.getName() + ": " + variable.getDataType());
    }

    /**
     * Registers an action; two actions of one name are refused.
     */
    public void registerAction(final MmuAction action) {
      InvariantChecks.checkNotNull(action);
      InvariantChecks.checkFalse(actions.containsKey(action.getName()),
          "Action registered twice: " + action.getName());
      actions.put(action.getName(), action);
    }

    /**
     * Transitions are not checked for duplicates; the same transition added twice appears twice.
     */
    public void registerTransition(final MmuTransition transition) {
      InvariantChecks.checkNotNull(transition);
      transitions.add(transition);
    }

    public void setVirtualAddress(final MmuAddressInstance address) {
      InvariantChecks.checkNotNull(address);
      this.virtualAddress = address;
    }

    public void setPhysicalAddress(final MmuAddressInstance address) {
      InvariantChecks.checkNotNull(address);
      this.physicalAddress = address;
    }

    /**
     * The start action does not have to be registered yet; build checks it at the end, so setting
     * and registering can come in either order.
     */
    public void setStartAction(final MmuAction action) {
      InvariantChecks.checkNotNull(action);
      this.startAction = action;
    }

    public void setTargetBuffer(final MmuBuffer buffer) {
      InvariantChecks.checkNotNull(buffer);
      this.targetBuffer = buffer;
    }

    /**
     * Builds the specification: the addresses, start action and target buffer must be set, and
     * every transition must join registered actions.
     */
    public MmuSubsystem build() {
      InvariantChecks.checkNotNull(virtualAddress, "virtual address");
      InvariantChecks.checkNotNull(physicalAddress, "physical address");
      InvariantChecks.checkNotNull(startAction, "start action");
      InvariantChecks.checkNotNull(targetBuffer, "target buffer");

      // The check is by identity, not only by name: a different action object that shares a
      // registered name fails, so the graph refers only to the stored nodes.
      checkRegistered(startAction);
      for (final MmuTransition transition : transitions) {
        checkRegistered(transition.getSource());
        checkRegistered(transition.getTarget());
      }

      return new MmuSubsystem(this);
    }

    private void checkRegistered(final MmuAction action) {
      // For an unregistered name, actions.get returns null, which differs from the given action,
      // so that case fails too.
      InvariantChecks.checkTrue(actions.get(action.getName()) == action,
          "Action not registered: " + action.getName());
    }
  }
}
