/*
 * Models a sized integer store. Info turns a named argument map into an instance. action then
 * forms the address, checks its alignment, and either writes memory or raises an exception. The
 * address stays in vars__.temp64 through all of action, so each later step reads it from there.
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
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Common store: writes the low store_op bytes (1, 2, 4 or 8) of rt at base + offset. An address
 * that is not a multiple of the size raises AddressErrorStore.
 */
public final class mips64_store extends IsaPrimitive {
  /**
   * create reads these four names, and the constructor asserts the same types, so a change here
   * must be made in all three places.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mips64_store", mips64_store.class, null);
      addArgument("store_op", Type.CARD(4));
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate store_op = (Immediate) getArgument("store_op", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new mips64_store(store_op, rt, offset, base);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate store_op;
  public final R rt;
  public final Immediate offset;
  public final R base;

  public mips64_store(final Immediate store_op, final R rt, final Immediate offset, final R base) {
    assert Type.CARD(4).equals(store_op.getType());
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.store_op = store_op;
    this.rt = rt;
    this.offset = offset;
    this.base = base;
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

    // The 16-bit offset is sign-extended to 64 bits before the add, so an offset of 0xFFF8 moves
    // the address 8 below base.
    vars__.temp64.access().store(base.access(pe__, vars__).load().add(Data.signExtend(TypeDefs.DWORD, offset.access().load())));
    // MEM holds doublewords: the address without its low three bits selects one, and those bits
    // select the byte lane inside it, byte 0 being bits 7..0.
    final int size = store_op.access().load().bigIntegerValue().intValue();
    final int lane = vars__.temp64.access().bitField(2, 0).load().bigIntegerValue().intValue();
    // A lane that is a multiple of size means the address is aligned. For example, size 4 with
    // lane 6 leaves 2 and faults, while size 2 with lane 6 passes. An aligned lane is below 8 and
    // a multiple of the size, so lane + size never exceeds 8.
    if (lane % size != 0) {
      // The whole address is saved before the exception is raised, and MEM is not written on this
      // path.
      pe__.C0_BAD_VADDR.access().store(vars__.temp64.access().load());
      Execution.exception("AddressErrorStore");
    } else {
      // Address bits 35..3 index the doubleword, so higher bits take no part. With lane 4 and size
      // 4, bits 63..32 take rt bits 31..0 and the other four bytes keep their value.
      pe__.MEM.access(vars__.temp64.access().bitField(35, 3).load()).bitField(8 * (lane + size) - 1, 8 * lane).store(rt.access(pe__, vars__).bitField(8 * size - 1, 0).load());
    }
  }
}
