/*
 * Models an operation that ORs register rs with the 16-bit unsigned immediate shifted left by 16
 * and writes the result to register ra. The Info metadata builds the operation from a map of named
 * arguments. Its "#root" shortcut builds the same operation wrapped in an instruction. init puts
 * opcode 25 into the shared OPCD temporary; syntax, image and action each call init first, so OPCD
 * is set before any of them reads it.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class oris extends IsaPrimitive
{
  public final R ra;
  public final R rs;
  public final Immediate uimm;
  
  public oris(R ra, R rs, Immediate uimm)
  { 
    this.ra = ra;
    this.rs = rs;
    this.uimm = uimm;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("uimm", uimm);
  }

  /**
   * Metadata used to build this operation from named arguments; the names given to addArgument
   * must match the names read back in create.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "oris", oris.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("uimm", TypeDefs.HWORD);
      // Lets the operation be built at the "#root" position, where create returns an instruction
      // instead of a bare oris.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      Immediate uimm = (Immediate) getArgument("uimm", args);
      return new oris(ra, rs, uimm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "oris", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("uimm", TypeDefs.HWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      Immediate uimm = (Immediate) getArgument("uimm", args);
      return new instruction(new oris(ra, rs, uimm));
    }
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    
    // The opcode is stored as a 6-bit unsigned value, which matches the 6-character field that
    // image reserves for OPCD.
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 25));
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    
    return String.format("oris %s, %s, %d", ra.text(vars), rs.text(vars), uimm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    
    // Fields are written as opcode, rs, ra, immediate, so rs comes before ra here while syntax
    // prints ra first; each %Ns pads shorter text with spaces on the left.
    return String.format("%6s%5s%5s%16s", vars.OPCD.access().load().toString(), rs.image(vars), ra.image(vars), uimm.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    
    init(vars);
 
    // The half-word immediate is zero-extended to a word before the shift, so its bits land in the
    // upper half: with a 32-bit WORD, uimm 0x1234 and rs 0x000000FF give ra 0x123400FF.
    ra.access(pe, vars).store(rs.access(pe, vars).load().or(Data.zeroExtend(TypeDefs.WORD, uimm.access().load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 16))));
  }

}
