/*
 * Models a branch taken when rs is less than or equal to zero. The action always sets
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
 * Operation: BLEZ
 */
public final class blez extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          blez.class,
          "blez",
          new ArgumentDecls().add("rs", R.INFO).add("offset", Shared.SHORT),
          new Operation.Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new blez(rs, offset);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "blez",
          new ArgumentDecls().add("rs", R.INFO).add("offset", Shared.SHORT)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new instruction(new blez(rs, offset));
    }
  }

  public static final Operation.IInfo INFO = new Info();

  //Immediate Arguments
  public final Immediate offset;

  //ModeRef Arguments
  public final R rs;

  /**
   * rs must be supported by R.INFO and the offset typed exactly Shared.SHORT. These are checked
   * only when assertions are enabled.
   */
  public blez(final R rs, final Immediate offset) {
    assert R.INFO.isSupported(rs);
    assert Shared.SHORT.equals(offset.getType());
    this.rs = rs;
    this.offset = offset;

  }

  @Override
  public String syntax() {
    return String.format("blez %s, <label>%d",
        rs.syntax(),
        offset.access().load().bigIntegerValue());
  }

  @Override
  public String image() {
    // The second five-bit field is fixed at zeros, so only rs and the offset vary in the image.
    return String.format("000110%5s00000%16s", rs.image(), offset.access().load().toString());
  }

  public void action() {
    // This store is unconditional and comes before the test, so a branch that is not taken still
    // marks the flag.
    Shared.BRANCH_INSTRUCTION.access().store(
        Data.valueOf(Shared.BIT, 1)
    );
    // The test is <= 0 on rs cast to Shared.INT, so zero takes the branch and only strictly
    // positive values fall through.
    if (
        Data.cast(Shared.INT, rs.access().load()).compareTo(
            Data.valueOf(Shared.INT, 0)) <= 0)
    {
      Shared.BRANCH.access().store(
          Data.valueOf(Shared.BIT, 1)
      );
      // The offset is sign-extended to WORD and shifted left by 2. Offset -4 gives CIA - 16, and
      // offset 1 gives CIA + 4.
      Shared.NEXTPC.access().store(
          Shared.CIA.access().load().add(
              Data.signExtend(Shared.WORD, offset.access().load()).shiftLeft(
                  Data.valueOf(Shared.WORD, 2)))
      );
    }
  }

}
