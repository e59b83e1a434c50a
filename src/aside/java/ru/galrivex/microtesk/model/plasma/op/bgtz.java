/*
 * Models a branch taken only when rs is strictly greater than zero. The action always sets
 * BRANCH_INSTRUCTION. When the test passes it also sets BRANCH and stores CIA plus the word-scaled
 * offset into NEXTPC. Info and its "#root" shortcut Info_instruction create the operation bare or
 * wrapped in an instruction from rs and offset.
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
 * Operation: BGTZ
 */
public final class bgtz extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          bgtz.class,
          "bgtz",
          new ArgumentDecls().add("rs", R.INFO).add("offset", Shared.SHORT),
          new Operation.Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new bgtz(rs, offset);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "bgtz",
          new ArgumentDecls().add("rs", R.INFO).add("offset", Shared.SHORT)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rs = getArgument("rs", args);
      final Immediate offset = getArgument("offset", args);
      return new instruction(new bgtz(rs, offset));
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
  public bgtz(final R rs, final Immediate offset) {
    assert R.INFO.isSupported(rs);
    assert Shared.SHORT.equals(offset.getType());
    this.rs = rs;
    this.offset = offset;

  }

  @Override
  public String syntax() {
    return String.format("bgtz %s, <label>%d",
        rs.syntax(),
        offset.access().load().bigIntegerValue());
  }

  @Override
  public String image() {
    // The second five-bit field is fixed at zeros, so only rs and the offset vary in the image.
    return String.format("000111%5s00000%16s", rs.image(), offset.access().load().toString());
  }

  public void action() {
    // This store is unconditional and comes before the test, so a branch that is not taken still
    // marks the flag.
    Shared.BRANCH_INSTRUCTION.access().store(
        Data.valueOf(Shared.BIT, 1)
    );
    // The test is strictly > 0 on rs cast to Shared.INT. An rs equal to zero falls through without
    // touching BRANCH or NEXTPC.
    if (
        Data.cast(Shared.INT, rs.access().load()).compareTo(
            Data.valueOf(Shared.INT, 0)) > 0)
    {
      Shared.BRANCH.access().store(
          Data.valueOf(Shared.BIT, 1)
      );
      // The offset is sign-extended to WORD and shifted left by 2. Offset 3 gives CIA + 12, and
      // offset -5 gives CIA - 20.
      Shared.NEXTPC.access().store(
          Shared.CIA.access().load().add(
              Data.signExtend(Shared.WORD, offset.access().load()).shiftLeft(
                  Data.valueOf(Shared.WORD, 2)))
      );
    }
  }

}
