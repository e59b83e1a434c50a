/*
 * Takes the high 32 bits of the signed product of the low words of rs and rt, sign-extends them
 * and writes rd. action first checks that both sources hold sign-extended 32-bit values and
 * reports an unpredicted result through Execution otherwise. It then runs mul_signed_words, which
 * leaves its 64-bit product in the shared temps.temp64, and the last step reads that product. Info
 * and Info_instruction take the same rd, rs, rt arguments, and the latter wraps the op in
 * instruction for "#root".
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
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class muh_reg extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "muh_reg", muh_reg.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final R rd = (R) getArgument("rd", _args);
      final R rs = (R) getArgument("rs", _args);
      final R rt = (R) getArgument("rt", _args);

      return new muh_reg(rd, rs, rt);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "muh_reg", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final R rd = (R) getArgument("rd", _args);
      final R rs = (R) getArgument("rs", _args);
      final R rt = (R) getArgument("rt", _args);

      return new instruction(new muh_reg(rd, rs, rt));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final R rt;
  public muh_reg(final R _rd, final R _rs, final R _rt){
    assert R.INFO.isSupported(_rd);
    assert R.INFO.isSupported(_rs);
    assert R.INFO.isSupported(_rt);
    rd = _rd;
    rs = _rs;
    rt = _rt;
  }

  @Override
  public void init(final TemporaryVariables _temps) {
    @SuppressWarnings("unused")
    final TempVars temps = (TempVars) _temps;
  }

  @Override
  public String syntax(final TemporaryVariables _temps) {
    final TempVars temps = (TempVars) _temps;

    init(temps);

    // The assembly text reads "muh", not the primitive name muh_reg, with operands in rd, rs, rt
    // order.
    return String.format("muh %s, %s, %s", rd.syntax(temps), rs.syntax(temps), rt.syntax(temps));
  }

  @Override
  public String image(final TemporaryVariables _temps) {
    final TempVars temps = (TempVars) _temps;

    init(temps);

    // The encoding order differs from the syntax order: rs, rt, rd follow the six-zero prefix,
    // then 11 fixed bits end the 32-bit word.
    return String.format("000000%5s%5s%5s00011011000", rs.image(temps), rt.image(temps),
        rd.image(temps));
  }

  public void action(final ProcessingElement _pe, final TemporaryVariables _temps) {
    final PE pe = (PE) _pe;
    final TempVars temps = (TempVars) _temps;

    init(temps);

    // Sign-extending bit 31 to 32 bits gives all ones or all zeros, and bits 63..32 must equal it;
    // 0x0000_0000_8000_0000 fails because bit 31 is set while the upper word is zero.
    if (!(Data.signExtend(TypeDefs.WORD, rs.access(pe, temps).bitField(31, 31).load())
        .equals(rs.access(pe, temps).bitField(63, 32).load()))
        || !(Data.signExtend(TypeDefs.WORD, rt.access(pe, temps).bitField(31, 31).load())
            .equals(rt.access(pe, temps).bitField(63, 32).load()))) {
      Execution.unpredicted();
    }

    // mul_signed_words writes temps.temp64 and overwrites temp64_1 and temp64_2 as scratch, so it
    // must run before rd is written below.
    new mul_signed_words(new Immediate(rs.access(pe, temps).bitField(31, 0)),
        new Immediate(rt.access(pe, temps).bitField(31, 0))).execute(pe, temps);
    // 0x10000 × 0x10000 = 0x1_0000_0000 puts 1 in rd; -1 × 2 = 0xFFFF_FFFF_FFFF_FFFE has a high
    // word of 0xFFFF_FFFF, which sign-extends to 0xFFFF_FFFF_FFFF_FFFF.
    rd.access(pe, temps).store(
        Data.signExtend(TypeDefs.DWORD, temps.temp64.access().bitField(63, 32).load()));
  }
}
