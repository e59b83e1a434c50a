/*
 * Decides whether a virtual-address access lies inside the block held by the processing element's
 * exclusive VA monitor, and stores the answer as a bit in isExclusiveVAValue in the shared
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class IsExclusiveVA extends IsaPrimitive {
  /**
   * Declares an operation named IsExclusiveVA with a doubleword address, a word and a byte
   * argument; create depends on these names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "IsExclusiveVA", IsExclusiveVA.class, null);
      addArgument("address", TypeDefs.DWORD);
      addArgument("processorid", TypeDefs.WORD);
      addArgument("size", TypeDefs.BYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate address = (Immediate) getArgument("address", args);
      final Immediate processorid = (Immediate) getArgument("processorid", args);
      final Immediate size = (Immediate) getArgument("size", args);

      return new IsExclusiveVA(address, processorid, size);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate address;
  public final Immediate processorid;
  public final Immediate size;

  /**
   * Stores each immediate as a field for action and registers it as a named argument of the base
   * class.
   */
  public IsExclusiveVA(Immediate address, Immediate processorid, Immediate size) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.address = address;
    this.processorid = processorid;
    this.size = size;
    addArgument("address", address);
    addArgument("processorid", processorid);
    addArgument("size", size);
  }

  /**
   * The bit is cleared before the test, so a miss stores 0 instead of keeping a value from an
   * earlier call.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Checks that the accessed range lies within the block held by the virtual address monitor
    // (bits 63:0 hold the monitored address, bits 103:96 the monitored size).
    vars.isExclusiveVAValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // The access passes only if it starts at or after the monitor start, and both its start and
    // its end fall at or before the monitor end. Ends are start plus size, with each 8-bit size
    // zero-extended to 64 bits. Example: a monitor at 0x2000 with size 8 accepts an access at
    // 0x2000 of size 8, since 0x2008 ≥ 0x2008. An access at 0x1FFC fails the first test and gives
    // 0.
    if (pe.exclusiveVAMonitor.access().bitField(63, 0).load().compareTo(address.access().load()) <= 0
        && pe.exclusiveVAMonitor.access().bitField(63, 0).load()
        .add(Data.zeroExtend(TypeDefs.DWORD, pe.exclusiveVAMonitor.access().bitField(103, 96).load()))
        .compareTo(address.access().load()) >= 0
        && pe.exclusiveVAMonitor.access().bitField(63, 0).load()
        .add(Data.zeroExtend(TypeDefs.DWORD, pe.exclusiveVAMonitor.access().bitField(103, 96).load()))
        .compareTo(address.access().load().add(Data.zeroExtend(TypeDefs.DWORD, size.access().load()))) >= 0) {
      vars.isExclusiveVAValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    // Traces the outcome with the full 64-bit access address and the monitor fields it was
    // compared against.
    Execution.trace("isExclusiveVA=%d: addr=0x%x, size=%d (monitor: addr=0x%x, size=%d)",
        vars.isExclusiveVAValue.access().load().bigIntegerValue(),
        address.access().load().bigIntegerValue(false),
        size.access().load().bigIntegerValue(),
        pe.exclusiveVAMonitor.access().bitField(63, 0).load().bigIntegerValue(false),
        pe.exclusiveVAMonitor.access().bitField(103, 96).load().bigIntegerValue());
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
