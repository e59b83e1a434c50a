/*
 * Models a two-register division on the raw low 32-bit words, with the quotient going to LO and
 * the remainder to HI. The WORD bit fields are divided and reduced with mod directly, with no cast
 * to INT as in div. Info and its instruction shortcut build the op bare or wrapped from the same
 * "rs" and "rt" arguments. action writes LO and then HI through the shared temp variable.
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

public final class divu extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "divu", divu.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      
      addShortcut
      (
        new Info_instruction(),
        "#root"
      );
    }
  
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      // Lookups use the names declared with addArgument, so renaming one side alone breaks
      // creation.
      final R rs = (R)getArgument("rs", arguments);
      final R rt = (R)getArgument("rt", arguments);
      return new divu(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "divu", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final R rs = (R)getArgument("rs", arguments);
      final R rt = (R)getArgument("rt", arguments);
      return new instruction(new divu(rs, rt));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final R rt;

  public divu(final R rs, final R rt)
  {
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
      "divu %s, %s",
      rs.syntax(vars__),
      rt.syntax(vars__)
    );
  }
  
  @Override 
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // This has the same 32-character layout as div and differs only in the last bit of the
    // trailing field. Each %5s image must be five characters, or padding shifts the fields.
    return String.format
    (
      "000000%5s%5s0000000000011011",
      rs.image(vars__),
      rt.image(vars__)
    );
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    

    // Both sources must be sign-extended 32-bit values, and rt must not be zero as a whole 64-bit
    // value. For instance rt = 0x00000001_00000000 already fails the sign check, since bit 31 is 0
    // but the upper half is 1.
    if ((!((Data.signExtend (TypeDefs.WORD,  ((rs.access (pe__, vars__).bitField (31, 31).load ()))))). equals (rs.access (pe__, vars__).bitField (63, 32).load ())) ||(!((Data.signExtend (TypeDefs.WORD,  ((rt.access (pe__, vars__).bitField (31, 31).load ()))))). equals (rt.access (pe__, vars__).bitField (63, 32).load ())) ||  ((rt.access (pe__, vars__).load ()). equals (Data.valueOf (TypeDefs.DWORD, 0)))) {
 // Only the divide sits inside the try, so an ArithmeticException returns with LO and HI
 // untouched, while mod runs outside it. LO is stored before the remainder overwrites temp. With
 // low words 7 and 2, LO = 3 and HI = 1, each widened from bit 31 of its word.
 Execution.unpredicted (); } else {};  try {vars__.temp.access ().store (((rs.access (pe__, vars__).bitField (31, 0).load ())). divide (rt.access (pe__, vars__).bitField (31, 0).load ()));} catch (final ArithmeticException e) {Execution.unpredicted (); return;}  {pe__.LO.access ().store (Data.signExtend (TypeDefs.DWORD, vars__.temp.access ().load ()));}  {vars__.temp.access ().store (((rs.access (pe__, vars__).bitField (31, 0).load ())). mod (rt.access (pe__, vars__).bitField (31, 0).load ()));}  {pe__.HI.access ().store (Data.signExtend (TypeDefs.DWORD, vars__.temp.access ().load ()));};

  }
}
