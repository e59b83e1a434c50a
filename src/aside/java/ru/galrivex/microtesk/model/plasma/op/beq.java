/*
 * Models a branch taken when two registers hold equal values. The action always marks the shared
 * BRANCH_INSTRUCTION flag. Only on equality does it set BRANCH and write a target address into
 * NEXTPC, computed from CIA and the word-scaled offset. Info and its "#root" shortcut
 * Info_instruction build the operation bare or wrapped in an instruction from the rs, rt and
 * offset arguments.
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
 * Operation: BEQ
 */
public final class beq extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          beq.class,
          "beq",
          new ArgumentDecls().add("rs", R.INFO).add("rt", R.INFO).add("offset", Shared.SHORT),
          new Operation.Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      return new beq(rs, rt, offset);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "beq",
          new ArgumentDecls().add("rs", R.INFO).add("rt", R.INFO).add("offset", Shared.SHORT)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      return new instruction(new beq(rs, rt, offset));
    }
  }

  public static final Operation.IInfo INFO = new Info();

  //Immediate Arguments
  public final Immediate offset;

  //ModeRef Arguments
  public final R rs;
  public final R rt;

  public beq(final R rs,
      final R rt,
      final Immediate offset) {
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    // The offset must be typed exactly Shared.SHORT, which is checked only when assertions are
    // enabled.
    assert Shared.SHORT.equals(offset.getType());
    this.rs = rs;
    this.rt = rt;
    this.offset = offset;

  }

  @Override
  public String syntax() {
    // The offset is printed as a decimal number after the literal text <label>, not as a resolved
    // address.
    return String.format("beq %s, %s, <label>%d",
        rs.syntax(),
        rt.syntax(),
        offset.access().load().bigIntegerValue());
  }

  @Override
  public String image() {
    return String.format("000100%5s%5s%16s", rs.image(), rt.image(), offset.access().load().toString());
  }

  public void action() {
    // This store comes before the comparison, so the flag is 1 whether or not the branch is taken.
    Shared.BRANCH_INSTRUCTION.access().store(
        Data.valueOf(Shared.BIT, 1)
    );
    // Equality is decided by Data.equals on the two loaded values. When the values differ, neither
    // BRANCH nor NEXTPC is written.
    if (rs.access().load().equals(rt.access().load()))
    {
      Shared.BRANCH.access().store(
          Data.valueOf(Shared.BIT, 1)
      );
      // The offset counts words: it is sign-extended to WORD and shifted left by 2. For offset -3
      // the target is CIA - 12, and for offset 4 it is CIA + 16.
      Shared.NEXTPC.access().store(
          Shared.CIA.access().load().add(
              Data.signExtend(Shared.WORD, offset.access().load()).shiftLeft(
                  Data.valueOf(Shared.WORD, 2)))
      );
    }
  }

}
