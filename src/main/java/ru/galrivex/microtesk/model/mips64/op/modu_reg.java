/*
 * Models a three-register remainder op that differs from mod_reg in three ways: its mnemonic, the
 * last bit of its encoding, and storing the source low words without a cast to INT. Info builds
 * the bare op, and its "#root" shortcut builds the op wrapped in an instruction. syntax and image
 * render it. action checks that both sources are sign-extended words, applies mod, and writes the
 * result into rd sign-extended to 64 bits.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class modu_reg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "modu_reg", modu_reg.class, null);
      
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      
      // The shortcut descriptor takes the same arguments, so in the "#root" context a caller gets
      // an instruction wrapping modu_reg.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);

      return new modu_reg(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "modu_reg", instruction.class, null);
      
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // The lookup is the same as in Info.create; only the returned object differs.
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);

      return new instruction(new modu_reg(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final R rt;



  public modu_reg(final R rd, final R rs, final R rt)
  {
    // These assertions are skipped unless the JVM runs with -ea, so otherwise the arguments reach
    // the fields without this check.
    assert (R.INFO.isSupported(rd));
    assert (R.INFO.isSupported(rs));
    assert (R.INFO.isSupported(rt));


    
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    return String.format("modu %s, %s, %s", rd.syntax(vars), rs.syntax(vars), rt.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    
    // After the six-bit prefix the fields run rs, rt, rd. The suffix ends in 1 where mod_reg's
    // ends in 0, and that one bit separates the two encodings.
    return String.format("000000%5s%5s%5s00011011011", rs.image(vars), rt.image(vars), rd.image(vars));
  }



  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // This precondition is shared with mod_reg: bits 63..32 of each source must all copy bit 31.
    // For example, 0xFFFFFFFF80000000 passes and 0x0000000080000000 fails.
    if(!(Data.signExtend(TypeDefs.WORD,rs.access(pe,vars).bitField(31,31).load()).equals(rs.access(pe,vars).bitField(63,32).load())&&
    Data.signExtend(TypeDefs.WORD,rt.access(pe,vars).bitField(31,31).load()).equals(rt.access(pe,vars).bitField(63,32).load())
    ))
    {
      Execution.unpredicted();
    }
    // Unlike mod_reg, there is no cast to INT here, so mod sees the operands in whatever type the
    // bit-field load yields.
    vars.temp1.access().store(rs.access(pe,vars).bitField(31,0).load());
    vars.temp2.access().store(rt.access(pe,vars).bitField(31,0).load());
    try {
      vars.temp.access().store(vars.temp1.access()
          .load().mod(vars.temp2.access().load()));
    } catch (final ArithmeticException e) {
      // If mod throws ArithmeticException, rd is left unwritten.
      Execution.unpredicted();
      return;
    }
    // The remainder is sign-extended to DWORD, so a result whose top bit is set fills rd's upper
    // half with ones.
    rd.access(pe,vars).store(Data.signExtend(TypeDefs.DWORD,vars.temp.access().load()));
  }
}
