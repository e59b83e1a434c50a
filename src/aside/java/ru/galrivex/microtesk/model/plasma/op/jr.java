/*
 * Defines the jr operation on register rs. It is built from named arguments, or wrapped in an
 * instruction through the "#root" shortcut, and is encoded with the shared hint value. Executing
 * it flags a branch and sets NEXTPC from rs without writing any return register.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

@SuppressWarnings("serial")
public final class jr extends Operation {
  /**
   * Info creates a bare jr, while its "#root" shortcut to Info_instruction builds the same jr
   * inside an instruction.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(jr.class, "jr", new ArgumentDecls().add("rs", R.INFO), new Shortcuts().addShortcut(
        new Info_instruction(), "#root"));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rs = getArgument("rs", args);
      return new jr(rs);
    }
  }

  private static final class Info_instruction extends InfoAndRule {
    Info_instruction() {
      super(instruction.class, "jr", new ArgumentDecls().add("rs", R.INFO));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rs = getArgument("rs", args);
      return new instruction(new jr(rs));
    }
  }

  public static final IInfo INFO = new Info();

  public final R rs;

  public jr(R rs) {
    assert R.INFO.isSupported(rs);
    this.rs = rs;
  }

  @Override
  public String syntax() {
    return String.format("jr %s", rs.syntax());
  }

  @Override
  public String image() {
    // Fields are rs, ten zero bits, then the hint value, between fixed prefix and suffix bits. %5s
    // space-pads any image shorter than five characters.
    return String.format("000000%5s0000000000%5s001000", rs.image(), Shared.hint.access()
      .load().toString());
  }

  public void action() {
    Shared.BRANCH_INSTRUCTION.access().store(Data.valueOf(Shared.BIT, 1));
    Shared.BRANCH.access().store(Data.valueOf(Shared.BIT, 1));
    // When C0_CONFIG1_CA equals 0, rs goes to NEXTPC unchanged. Otherwise NEXTPC takes a cleared
    // temp_bit joined with rs bits 31..1, and rs bit 0 is copied to ISAMode.
    if (Shared.C0_CONFIG1_CA.access().load().equals(Data.valueOf(Shared.BIT, 0)))
      Shared.NEXTPC.access().store(rs.access().load());
    else {
      Shared.temp_bit.access().store(Data.valueOf(Shared.BIT, 0));
      Shared.NEXTPC.access().store(
          Location.concat(Shared.temp_bit.access().bitField(0, 0), rs.access().bitField(31, 1)).load());
      Shared.ISAMode.access().store(rs.access().bitField(0, 0).load());
    }
  }
}
