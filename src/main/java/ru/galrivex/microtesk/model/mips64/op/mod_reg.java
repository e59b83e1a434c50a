/*
 * Models a three-register remainder operation on registers of mode R. A descriptor builds the op,
 * or an instruction wrapping it, from named arguments. syntax and image render the op's assembly
 * text and its 32-bit binary string. action computes the op on a processing element: it requires
 * both sources to hold sign-extended 32-bit values, takes the remainder of their low words as
 * TypeDefs.INT, and writes the result into rd sign-extended to 64 bits.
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

public final class mod_reg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mod_reg", mod_reg.class, null);
      
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      
      // Registers Info_instruction under "#root", so the same three arguments can also yield an
      // instruction wrapping this op instead of the bare op.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // These names must match the ones passed to addArgument. An entry of another type fails the
      // cast with ClassCastException.
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);

      return new mod_reg(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mod_reg", instruction.class, null);
      
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);

      return new instruction(new mod_reg(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final R rt;



  public mod_reg(final R rd, final R rs, final R rt)
  {
    // These checks run only when assertions are enabled.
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
    // There are no temporaries to set up, but the cast still throws ClassCastException if the
    // argument is not a TempVars.
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    return String.format("mod %s, %s, %s", rd.syntax(vars), rs.syntax(vars), rt.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    
    // Six fixed bits, three five-bit register fields and eleven fixed bits make 32. The register
    // fields run rs, rt, rd, which is not the assembly order. %5s pads with spaces, not zeros, so
    // each register image must already be five characters.
    return String.format("000000%5s%5s%5s00011011010", rs.image(vars), rt.image(vars), rd.image(vars));
  }



  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Each source must equal the sign extension of its own bit 31. For rs = 0x0000000080000000,
    // bit 31 is 1 and extends to 0xFFFFFFFF, which does not match the upper half 0, so the
    // operation is unpredicted.
    if(!(Data.signExtend(TypeDefs.WORD,rs.access(pe,vars).bitField(31,31).load()).equals(rs.access(pe,vars).bitField(63,32).load())&&
        Data.signExtend(TypeDefs.WORD,rt.access(pe,vars).bitField(31,31).load()).equals(rt.access(pe,vars).bitField(63,32).load())
        ))
    {
      Execution.unpredicted();
    }
    // The cast makes mod work on the low words as TypeDefs.INT values, not as raw bit fields.
    vars.temp1.access().store(Data.cast(TypeDefs.INT,rs.access(pe,vars).bitField(31,0).load()));
    vars.temp2.access().store(Data.cast(TypeDefs.INT,rt.access(pe,vars).bitField(31,0).load()));
    try {
      // If mod throws ArithmeticException, the operation is reported as unpredicted and the return
      // leaves rd unwritten.
      vars.temp.access().store(vars.temp1.access()
          .load().mod(vars.temp2.access().load()));
    } catch (final ArithmeticException e) {
      Execution.unpredicted();
      return;
    }
    // Sign-extending to DWORD fills rd's upper bits with the top bit of the remainder.
    rd.access(pe,vars).store(Data.signExtend(TypeDefs.DWORD,vars.temp.access().load()));
  }
}
