/*
 * Decides whether a physical access lies inside the block held by the processing element's local
 * exclusive monitor, and stores the answer as a bit in isExclusiveLocalValue in the shared
 * temporary variables. Info declares three named arguments, and create rebuilds the primitive from
 * an argument map using those names. action performs the test and writes a trace line; init and
 * decode only cast their argument.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class IsExclusiveLocal extends IsaPrimitive {
  /**
   * Declares an operation named IsExclusiveLocal with a full-address, a word and a byte argument;
   * create looks them up by these same names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "IsExclusiveLocal", IsExclusiveLocal.class, null);
      addArgument("paddress", TypeDefs.FullAddress);
      addArgument("processorid", TypeDefs.WORD);
      addArgument("size", TypeDefs.BYTE);
    }

    /**
     * Each entry is cast to Immediate, so an argument of another primitive kind fails with
     * ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate paddress = (Immediate) getArgument("paddress", args);
      final Immediate processorid = (Immediate) getArgument("processorid", args);
      final Immediate size = (Immediate) getArgument("size", args);

      return new IsExclusiveLocal(paddress, processorid, size);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate paddress;
  public final Immediate processorid;
  public final Immediate size;

  /**
   * The immediates are kept both as public fields, which action reads, and as named arguments of
   * the base class.
   */
  public IsExclusiveLocal(Immediate paddress, Immediate processorid, Immediate size) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.paddress = paddress;
    this.processorid = processorid;
    this.size = size;
    addArgument("paddress", paddress);
    addArgument("processorid", processorid);
    addArgument("size", size);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Compares the accessed address range with the block held by the local exclusive monitor
    // (bits 51:0 hold the monitored address, bits 92:85 the monitored size).
    vars.isExclusiveLocalValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // All three tests must hold: monitor start ≤ access start, monitor end ≥ access start, and
    // monitor end ≥ access end. Each end is the start plus its size, and the 8-bit sizes are
    // zero-extended to 52 bits before the add. Example: a monitor at 0x1000 with size 16 and an
    // access at 0x1008 of size 8 give 0x1010 ≥ 0x1010, so the bit becomes 1. An access at 0x100C
    // ends at 0x1014, which leaves the 0 stored above.
    if (pe.localExclusiveMonitor.access().bitField(51, 0).load().compareTo(paddress.access().bitField(51, 0).load()) <= 0
        && pe.localExclusiveMonitor.access().bitField(51, 0).load()
        .add(Data.zeroExtend(Type.CARD(52), pe.localExclusiveMonitor.access().bitField(92, 85).load())).compareTo(paddress.access().bitField(51, 0).load()) >= 0
        && pe.localExclusiveMonitor.access().bitField(51, 0).load()
        .add(Data.zeroExtend(Type.CARD(52), pe.localExclusiveMonitor.access().bitField(92, 85).load()))
        .compareTo(paddress.access().bitField(51, 0).load().add(Data.zeroExtend(Type.CARD(52), size.access().load()))) >= 0) {
      vars.isExclusiveLocalValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    // Logs the result beside the inputs it came from, with addresses in hex and sizes in decimal.
    Execution.trace("isExclusiveLocal=%d: addr=0x%x, size=%d (monitor: addr=0x%x, size=%d)",
        vars.isExclusiveLocalValue.access().load().bigIntegerValue(),
        paddress.access().bitField(51, 0).load().bigIntegerValue(false),
        size.access().load().bigIntegerValue(),
        pe.localExclusiveMonitor.access().bitField(51, 0).load().bigIntegerValue(false),
        pe.localExclusiveMonitor.access().bitField(92, 85).load().bigIntegerValue());
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
