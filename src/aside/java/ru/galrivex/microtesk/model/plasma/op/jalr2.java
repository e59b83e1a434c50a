/*
 * Defines the jalr2 operation on registers rd and rs. It is created from named arguments, either
 * directly or wrapped in an instruction through the "#root" shortcut, then printed as assembly,
 * encoded as a bit string, and executed against the static locations in Shared. Executing it flags
 * a branch, saves CIA plus 8 in rd and sets NEXTPC from rs.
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
public final class jalr2 extends Operation {
  /**
   * Also attaches Info_instruction under "#root", so the same rd and rs arguments can yield a
   * jalr2 wrapped in an instruction.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(jalr2.class, "jalr2", new ArgumentDecls().add("rd", R.INFO).add("rs", R.INFO), new Shortcuts()
        .addShortcut(new Info_instruction(), "#root"));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rd = getArgument("rd", args);
      final R rs = getArgument("rs", args);
      return new jalr2(rd, rs);
    }
  }

  private static final class Info_instruction extends InfoAndRule {
    Info_instruction() {
      super(instruction.class, "jalr2", new ArgumentDecls().add("rd", R.INFO).add("rs", R.INFO));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rd = getArgument("rd", args);
      final R rs = getArgument("rs", args);
      return new instruction(new jalr2(rd, rs));
    }
  }

  public static final IInfo INFO = new Info();

  public final R rd;
  public final R rs;

  public jalr2(R rd, R rs) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    this.rd = rd;
    this.rs = rs;
  }

  @Override
  public String syntax() {
    // The printed mnemonic is jalr, not the class name.
    return String.format("jalr %s, %s", rd.syntax(), rs.syntax());
  }

  @Override
  public String image() {
    // Fields run rs, five zero bits, rd, then the hint value. %5s pads any image shorter than five
    // characters with leading spaces, not zeros.
    return String.format("000000%5s00000%5s%5s001001", rs.image(), rd.image(), Shared.hint.access()
      .load().toString());
  }

  public void action() {
    Shared.BRANCH_INSTRUCTION.access().store(Data.valueOf(Shared.BIT, 1));
    // rd is stored before rs is read below, so if both name the same register, NEXTPC gets CIA
    // plus 8 rather than the old rs value.
    rd.access().store(Shared.CIA.access().load().add(Data.valueOf(Shared.WORD, 8)));
    Shared.BRANCH.access().store(Data.valueOf(Shared.BIT, 1));
    if (Shared.C0_CONFIG1_CA.access().load().equals(Data.valueOf(Shared.BIT, 0)))
      Shared.NEXTPC.access().store(rs.access().load());
    else {
      // temp_bit is cleared so the bit joined to rs bits 31..1 is known to be zero, and rs bit 0
      // goes to ISAMode instead of NEXTPC.
      Shared.temp_bit.access().store(Data.valueOf(Shared.BIT, 0));
      Shared.NEXTPC.access().store(
          Location.concat(Shared.temp_bit.access().bitField(0, 0), rs.access().bitField(31, 1)).load());
      Shared.ISAMode.access().store(rs.access().bitField(0, 0).load());
    }
  }
}
