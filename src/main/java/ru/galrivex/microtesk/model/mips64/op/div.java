/*
 * Models a two-register signed 32-bit division that puts the quotient in LO and the remainder in
 * HI. Info describes the two R arguments and builds the op from an argument map. Its shortcut
 * builds the same op wrapped in an instruction. syntax and image assemble text from the operands'
 * own renderings. action reads both registers through the processing element, checks them, then
 * stores LO before HI, reusing the shared temp variable for each result.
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

public final class div extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "div", div.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      
      // The shortcut declares the same "rs" and "rt" arguments, so any map that builds the bare op
      // also builds the wrapped one.
      addShortcut
      (
        new Info_instruction(),
        "#root"
      );
    }
  
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      // Arguments are looked up by the names given to addArgument above, so the two lists must
      // stay in step.
      final R rs = (R)getArgument("rs", arguments);
      final R rt = (R)getArgument("rt", arguments);
      return new div(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "div", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final R rs = (R)getArgument("rs", arguments);
      final R rt = (R)getArgument("rt", arguments);
      return new instruction(new div(rs, rt));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final R rt;

  public div(final R rs, final R rt)
  {
    // These checks run only with assertions enabled; otherwise any R is accepted.
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;

  }

  
  
  
  @Override 
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    return String.format
    (
      "div %s, %s",
      rs.syntax(vars__),
      rt.syntax(vars__)
    );
  }
  
  @Override 
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // The layout is 6 + 5 + 5 + 16 = 32 characters. %5s pads a shorter image with leading spaces
    // and never cuts a longer one, so each register image must be exactly five characters wide.
    return String.format
    (
      "000000%5s%5s0000000000011010",
      rs.image(vars__),
      rt.image(vars__)
    );
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    

    // Each source must hold a sign-extended 32-bit value, meaning bit 31 widened to a word must
    // equal bits 63..32. For example 0x00000000_80000000 fails, because bit 31 widens to
    // 0xFFFFFFFF while the upper half is zero. A 64-bit zero in rt also leads to
    // Execution.unpredicted.
    if ((!((Data.signExtend (TypeDefs.WORD,  ((rs.access (pe__, vars__).bitField (31, 31).load ()))))). equals (rs.access (pe__, vars__).bitField (63, 32).load ())) ||(!((Data.signExtend (TypeDefs.WORD,  ((rt.access (pe__, vars__).bitField (31, 31).load ()))))). equals (rt.access (pe__, vars__).bitField (63, 32).load ())) ||  ((rt.access (pe__, vars__).load ()). equals (Data.valueOf (TypeDefs.DWORD, 0)))) {
 // LO must be stored before the remainder overwrites temp. With low words 7 and 2, LO becomes 3
 // and HI becomes 1. If the divide throws ArithmeticException, the method returns with neither LO
 // nor HI written.
 Execution.unpredicted (); } else {};  try {vars__.temp.access ().store (Data.cast (TypeDefs.WORD, (Data.cast (TypeDefs.INT, (rs.access (pe__, vars__).bitField (31, 0).load ())). divide (Data.cast (TypeDefs.INT, (rt.access (pe__, vars__).bitField (31, 0).load ()))))));} catch (final ArithmeticException e) {Execution.unpredicted (); return;};
  {pe__.LO.access ().store (Data.signExtend (TypeDefs.DWORD, vars__.temp.access ().load ()));}  {vars__.temp.access ().store (Data.cast (TypeDefs.WORD, (Data.cast (TypeDefs.INT, (rs.access (pe__, vars__).bitField (31, 0).load ())). mod (Data.cast (TypeDefs.INT, (rt.access (pe__, vars__).bitField (31, 0).load ()))))));};
  {pe__.HI.access ().store (Data.signExtend (TypeDefs.DWORD, vars__.temp.access ().load ()));}

  }
}
