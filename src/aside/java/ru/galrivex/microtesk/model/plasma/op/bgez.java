/*
 * Models a branch taken when rs is greater than or equal to zero. The action always sets
 * BRANCH_INSTRUCTION. Only when the test passes does it set BRANCH and store CIA plus the
 * word-scaled offset into NEXTPC. Info and its "#root" shortcut Info_instruction create the
 * operation bare or wrapped in an instruction from rs and offset.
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
 * Operation: BGEZ
 */
public final class bgez extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          bgez.class,
          "bgez",
          new ArgumentDecls().add("rs", R.INFO).add("offset", Shared.SHORT),
          new Operation.Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new bgez(rs, offset);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "bgez",
          new ArgumentDecls().add("rs", R.INFO).add("offset", Shared.SHORT)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new instruction(new bgez(rs, offset));
    }
  }

  public static final Operation.IInfo INFO = new Info();

  //Immediate Arguments
  public final Immediate offset;

  //ModeRef Arguments
  public final R rs;

  /**
   * Assertions check rs against R.INFO and the offset type against Shared.SHORT, only when
   * assertions are enabled.
   */
  public bgez(final R rs, final Immediate offset) {
    assert R.INFO.isSupported(rs);
    assert Shared.SHORT.equals(offset.getType());
    this.rs = rs;
    this.offset = offset;

  }

  @Override
  public String syntax() {
    return String.format("bgez %s, <label>%d",
        rs.syntax(),
        offset.access().load().bigIntegerValue());
  }

  @Override
  public String image() {
    // The second five-bit field is a fixed constant, not a register, so only rs and the offset
    // vary.
    return String.format("000001%5s00001%16s", rs.image(), offset.access().load().toString());
  }

  public void action() {
    Shared.BRANCH_INSTRUCTION.access().store(
        Data.valueOf(Shared.BIT, 1)
    );
    // rs is cast to Shared.INT and compared with an INT zero using >= 0, so a value of exactly
    // zero takes the branch.
    if (
        Data.cast(Shared.INT, rs.access().load()).compareTo(
            Data.valueOf(Shared.INT, 0)) >= 0)
    {
      Shared.BRANCH.access().store(
          Data.valueOf(Shared.BIT, 1)
      );
      // Sign-extending before the shift lets negative offsets go backwards. Offset -1 gives CIA -
      // 4, and offset 2 gives CIA + 8.
      Shared.NEXTPC.access().store(
          Shared.CIA.access().load().add(
              Data.signExtend(Shared.WORD, offset.access().load()).shiftLeft(
                  Data.valueOf(Shared.WORD, 2)))
      );
    }
  }

}
