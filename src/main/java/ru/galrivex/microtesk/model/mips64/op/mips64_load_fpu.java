/*
 * Loads 4 or 8 bytes into a floating-point register. The offset operand is already a 64-bit DWORD
 * and is added to the base as it is, unlike the integer load, which widens a 16-bit offset. The
 * alignment check, the recording of the bad address in C0_BAD_VADDR and the byte-lane extraction
 * follow the same steps as the integer load, but the result is always zero-extended. The effective
 * address passes between steps through the shared temporary temp64, which must be written before
 * it is read.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Common floating-point load: reads load_op bytes (4 or 8) at load_base + load_offset into the
 * floating-point register rt, zero-extended. An address that is not a multiple of the size raises
 * AddressErrorLoad.
 */
public final class mips64_load_fpu extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mips64_load_fpu", mips64_load_fpu.class, null);
      addArgument("load_op", Type.CARD(4));
      addArgument("rt", FR.INFO);
      addArgument("load_offset", TypeDefs.DWORD);
      addArgument("load_base", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate load_op = (Immediate) getArgument("load_op", args);
      final FR rt = (FR) getArgument("rt", args);
      final Immediate load_offset = (Immediate) getArgument("load_offset", args);
      final R load_base = (R) getArgument("load_base", args);
      return new mips64_load_fpu(load_op, rt, load_offset, load_base);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate load_op;
  public final FR rt;
  public final Immediate load_offset;
  public final R load_base;

  public mips64_load_fpu(final Immediate load_op, final FR rt, final Immediate load_offset, final R load_base) {
    assert Type.CARD(4).equals(load_op.getType());
    assert FR.INFO.isSupported(rt);
    assert TypeDefs.DWORD.equals(load_offset.getType());
    assert R.INFO.isSupported(load_base);
    this.load_op = load_op;
    this.rt = rt;
    this.load_offset = load_offset;
    this.load_base = load_base;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // load_offset is already 64 bits wide, so it is added without extension. A caller holding a
    // 16-bit offset must widen it first, as mips64_load_fpu_short does.
    vars__.temp64.access().store(load_base.access(pe__, vars__).load().add(load_offset.access().load()));
    // MEM holds doublewords: the address without its low three bits selects one, and those bits
    // select the byte lane inside it, byte 0 being bits 7..0.
    final int size = load_op.access().load().bigIntegerValue().intValue();
    // An 8-byte load at 0x2004 has lane 4, and 4 % 8 is 4, so it faults. A 4-byte load at the same
    // address passes, because 4 % 4 is 0.
    final int lane = vars__.temp64.access().bitField(2, 0).load().bigIntegerValue().intValue();
    if (lane % size != 0) {
      // The full address is recorded in C0_BAD_VADDR before the exception is raised.
      pe__.C0_BAD_VADDR.access().store(vars__.temp64.access().load());
      Execution.exception("AddressErrorLoad");
    } else {
      // MEM is indexed by address bits 35..3. For size 4 and lane 4, bits 63..32 of that
      // doubleword are taken, and zero extension turns a 4-byte value 0x80000000 into
      // 0x0000000080000000 in rt.
      rt.access(pe__, vars__).store(Data.zeroExtend(TypeDefs.DWORD, pe__.MEM.access(vars__.temp64.access().bitField(35, 3).load()).bitField(8 * (lane + size) - 1, 8 * lane).load()));
    }
  }
}
