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

/**
 * Stores the count that clo_count_leading_ones leaves in vars.temp for the inverted low word of rs,
 * its leading zeros, into rd, zero-extended to 64 bits.
 */
public final class clz extends IsaPrimitive { 

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "clz", clz.class, null);
      addArgument("rd", R.INFO); 
      addArgument("rs", R.INFO); 
      // The "#root" shortcut lets clz be built directly as a complete instruction, wrapped in
      // instruction, with the same rd and rs arguments.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      return new clz(rd, rs);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = 
    new Info();

   /* Shortcut(s) */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "clz", instruction.class, null);
      addArgument("rd", R.INFO); 
      addArgument("rs", R.INFO); 
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      return new instruction(new clz(rd, rs));
    }
  }

  /* Arguments */ 
  public final R rd;
  public final R rs;

  /* Constructors */ 
  public clz(R rd, R rs) {
    assert(R.INFO.isSupported(rd));
    assert(R.INFO.isSupported(rs));
    this.rd = rd;
    this.rs = rs;
  }

  /* Temporary variables initializer */
  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  /* Disassembler */
  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder buffer = new StringBuilder();

    buffer.append(String.format("clz "));
    buffer.append(rd.syntax(vars));
    buffer.append(", ");
    buffer.append(rs.syntax(vars));

    return buffer.toString();
  }

  /* Encoded image */
  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder buffer = new StringBuilder();

    // Six fixed bits, rs, rd twice and eleven fixed bits make 32, as the decoder reads them. Each
    // register image must be exactly five characters, because %5s pads shorter strings with spaces.
    buffer.append(String.format("011100%5s%5s%5s00000100000", rs.image(vars), rd.image(vars), rd.image(vars)));

    return buffer.toString();
  }

  /* Core Actions */ 
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // rs must hold a sign-extended 32-bit value, meaning bits 63..32 equal bit 31 repeated 32
    // times. Any other value is reported as unpredicted.
    if (!Data.signExtend(TypeDefs.WORD, rs.access(pe, vars).bitField(31, 31).load()).equals(rs.access(pe, vars).bitField(63, 32).load())) {
      Execution.unpredicted();
    }
    // Only bits 31..0 of rs are passed on, inverted, so their leading zeros are counted as ones.
    // The result is read back from vars.temp on the next line, so nothing may write vars.temp in
    // between.
    new clo_count_leading_ones(new Immediate(rs.access(pe, vars).bitField(31, 0).load().not())).execute(pe, vars);
    // A word of 0 gives 32, and a word with bit 31 set gives 0.
    rd.access(pe, vars).store(Data.zeroExtend(TypeDefs.DWORD, vars.temp.access().load()));
  }
}
