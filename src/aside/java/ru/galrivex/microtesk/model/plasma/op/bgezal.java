/*
 * Models a branch-and-link taken when rs is greater than or equal to zero. The action always sets
 * BRANCH_INSTRUCTION and writes CIA + 8 into GPR register 31. Then, only if the test passes, it
 * sets BRANCH and stores the offset target into NEXTPC. Info and its "#root" shortcut
 * Info_instruction construct the operation bare or inside an instruction.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

/*
 * Operation: BGEZAL
 */
public final class bgezal extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          bgezal.class,
          "bgezal",
          new ArgumentDecls().add("rs", R.INFO).add("offset", Shared.SHORT),
          new Operation.Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new bgezal(rs, offset);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "bgezal",
          new ArgumentDecls().add("rs", R.INFO).add("offset", Shared.SHORT)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new instruction(new bgezal(rs, offset));
    }
  }

  public static final Operation.IInfo INFO = new Info();

  //Immediate Arguments
  public final Immediate offset;

  //ModeRef Arguments
  public final R rs;

  public bgezal(final R rs, final Immediate offset) {
    assert R.INFO.isSupported(rs);
    assert Shared.SHORT.equals(offset.getType());
    this.rs = rs;
    this.offset = offset;

  }

  @Override
  public String syntax() {
    return String.format("bgezal %s, <label>%d",
        rs.syntax(),
        offset.access().load().bigIntegerValue());
  }

  @Override
  public String image() {
    // The second five-bit field is a fixed constant, not a register, so only rs and the offset
    // vary.
    return String.format("000001%5s10001%16s", rs.image(), offset.access().load().toString());
  }

  public void action() {
    Shared.BRANCH_INSTRUCTION.access().store(
        Data.valueOf(Shared.BIT, 1)
    );
    // The link is written before the test and regardless of its outcome. With CIA 0x100, GPR 31
    // becomes 0x108 even when the branch is not taken. Because rs is read after this store, an rs
    // that refers to GPR 31 is compared using the new link value.
    Shared.GPR.access(31).store(
        Shared.CIA.access().load().add(
            Data.valueOf(Shared.WORD, (8)))
    );
    // Zero counts as taken, since the test is >= 0 on the value cast to Shared.INT.
    if (
        Data.cast(Shared.INT, rs.access().load()).compareTo(
            Data.valueOf(Shared.INT, 0)) >= 0)
    {
      Shared.BRANCH.access().store(
          Data.valueOf(Shared.BIT, 1)
      );
      // The target is CIA plus four times the sign-extended offset. For example, offset -2 gives
      // CIA - 8.
      Shared.NEXTPC.access().store(
          Shared.CIA.access().load().add(
              Data.signExtend(Shared.WORD, offset.access().load()).shiftLeft(
                  Data.valueOf(Shared.WORD, 2)))
      );
    }
  }

}
