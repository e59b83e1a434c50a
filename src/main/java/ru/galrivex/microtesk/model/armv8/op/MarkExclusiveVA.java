/*
 * Records a virtual address range as exclusive in the processing element's exclusiveVAMonitor
 * field. Info declares a 64-bit address, a 32-bit processor id and an 8-bit size, and builds an
 * instance from an argument map. action packs these into consecutive bit ranges of that single
 * field, overwriting any earlier mark, normalizes small sizes, and emits a trace line. It differs
 * from the physical-address variants in address width and therefore in every field offset.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Marks a virtual address as exclusive for monitoring.
 */
public final class MarkExclusiveVA extends IsaPrimitive {

  /** Primitive data for the current class. */
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Argument names declared here must match the lookups in create and the names registered in
     * the constructor.
     */
    Info() {
      super(IsaPrimitiveKind.OP, "MarkExclusiveVA", MarkExclusiveVA.class, null);

      addArgument("address", TypeDefs.DWORD);

      addArgument("processorid", TypeDefs.WORD);

      addArgument("size", TypeDefs.BYTE);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // A non-immediate entry under any of these names fails the Immediate cast here.
      final Immediate address = (Immediate) getArgument("address", args);

      final Immediate processorid = (Immediate) getArgument("processorid", args);

      final Immediate size = (Immediate) getArgument("size", args);

      return new MarkExclusiveVA(address, processorid, size);
    }
  }

  /** Information about the current class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate address;

  public final Immediate processorid;

  public final Immediate size;

  /**
   * Arguments go both into fields read by action and into the base class's named argument list.
   */
  public MarkExclusiveVA(final Immediate address, final Immediate processorid, final Immediate size) {

    modifier = Primitive.Modifier.INTERNAL;

    this.address = address;
    this.processorid = processorid;
    this.size = size;

    addArgument("address", address);
    addArgument("processorid", processorid);
    addArgument("size", size);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Layout: bits 63..0 hold the full 64-bit address, bits 95..64 the processor id, and bits
    // 103..96 the size. These offsets differ from the physical-address monitors.
    pe.exclusiveVAMonitor.access().bitField(63, 0).store(address.access().load());
    pe.exclusiveVAMonitor.access().bitField(95, 64).store(processorid.access().load());

    // As in the physical variants, a size of 2 or 3 becomes 4, and every other size is kept.
    if (size.access().load().compareTo(Data.valueOf(TypeDefs.BYTE, 1)) > 0
        && size.access().load().compareTo(Data.valueOf(TypeDefs.BYTE, 4)) < 0) {
      pe.exclusiveVAMonitor.access().bitField(103, 96)
          .store(Data.valueOf(TypeDefs.BYTE, 4));
    } else {
      pe.exclusiveVAMonitor.access().bitField(103, 96).store(size.access().load());
    }

    // The trace reports the size argument, not the possibly widened value stored in bits 103..96.
    Execution.trace("mark va 0x%x (size=%d) as an exclusive", address.access().load()
        .bigIntegerValue(false), size.access().load().bigIntegerValue());
  }

  /**
   * Makes no state change; only the cast on tempVars can fail.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

}
