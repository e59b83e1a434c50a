/*
 * Records a physical address range as globally exclusive in the processing element's
 * globalExclusiveMonitor field. Info declares the three arguments and builds an instance from an
 * argument map. action packs the address, the processor id and a normalized size into fixed bit
 * ranges of that one field, overwriting any earlier mark, and emits a trace line.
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
 * Marks a part of physical address space as globally exclusive.
 */
public final class MarkExclusiveGlobal extends IsaPrimitive {

  /** Primitive data for the current class. */
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * The names declared here must match those read in create and registered in the constructor.
     */
    Info() {
      super(IsaPrimitiveKind.OP, "MarkExclusiveGlobal", MarkExclusiveGlobal.class, null);

      addArgument("pa", TypeDefs.FullAddress);

      addArgument("processorid", TypeDefs.WORD);

      addArgument("size", TypeDefs.BYTE);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Each argument is cast to Immediate, so a non-immediate entry fails here with
      // ClassCastException.
      final Immediate pa = (Immediate) getArgument("pa", args);

      final Immediate processorid = (Immediate) getArgument("processorid", args);

      final Immediate size = (Immediate) getArgument("size", args);

      return new MarkExclusiveGlobal(pa, processorid, size);
    }
  }

  /** Information about the current class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate pa;

  public final Immediate processorid;

  public final Immediate size;

  /**
   * The arguments are kept in fields for action and registered by name in the order Info declares
   * them.
   */
  public MarkExclusiveGlobal(final Immediate pa, final Immediate processorid, final Immediate size) {

    modifier = Primitive.Modifier.INTERNAL;

    this.pa = pa;
    this.processorid = processorid;
    this.size = size;

    addArgument("pa", pa);
    addArgument("processorid", processorid);
    addArgument("size", size);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Layout of the monitor: bits 52..0 hold pa, bits 84..53 hold the 32-bit processor id, and
    // bits 92..85 hold the 8-bit size.
    pe.globalExclusiveMonitor.access().bitField(52, 0).store(pa.access().load());
    pe.globalExclusiveMonitor.access().bitField(84, 53)
        .store(processorid.access().load());

    // Sizes strictly between 1 and 4 are rounded up to 4. For example, size 2 or 3 is stored as 4,
    // while 1, 4 and 8 are stored unchanged.
    if (size.access().load().compareTo(Data.valueOf(TypeDefs.BYTE, 1)) > 0
        && size.access().load().compareTo(Data.valueOf(TypeDefs.BYTE, 4)) < 0) {
      pe.globalExclusiveMonitor.access().bitField(92, 85)
          .store(Data.valueOf(TypeDefs.BYTE, 4));
    } else {
      pe.globalExclusiveMonitor.access().bitField(92, 85).store(size.access().load());
    }
    // The trace prints the size argument as passed, not the value stored, so a size of 2 is
    // reported as 2 even though 4 was recorded.
    Execution.trace("mark pa=0x%x (size=%d) as globally exclusive", pa.access().load()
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
