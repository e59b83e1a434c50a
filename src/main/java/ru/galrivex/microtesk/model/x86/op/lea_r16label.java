/*
 * Models a lea form that places a SWORD immediate into a 16-bit register operand. Info builds the
 * bare op from "op1" (an R16) and "rel", and its "#root" shortcut Info_instruction builds the same
 * op wrapped in an instruction. syntax, image and action all call init first. action writes the
 * register and records a 3-byte size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R16;

/**
 * Loads the address of a label into a 16-bit register.
 */
public final class lea_r16label extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lea_r16label", lea_r16label.class, null);
      addArgument("op1", R16.INFO);
      addArgument("rel", TypeDefs.SWORD);

      // The "#root" shortcut lets one map holding "op1" and "rel" produce a whole instruction in
      // one step, so both descriptors declare identical arguments.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      // Both casts assume the map holds an R16 and an Immediate under these names; anything else
      // fails with ClassCastException.
      Immediate rel = (Immediate)getArgument("rel", args);
      return new lea_r16label(op1, rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lea_r16label", instruction.class, null);
      addArgument("op1", R16.INFO);
      addArgument("rel", TypeDefs.SWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      Immediate rel = (Immediate)getArgument("rel", args);
      return new instruction(new lea_r16label(op1, rel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final Immediate rel;

  public lea_r16label(R16 op1, Immediate rel)
  {
    this.op1 = op1;
    this.rel = rel;
    addArgument("op1", op1);
    addArgument("rel", rel);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The text puts the register first and then rel, separated by ", ".
    return String.format("lea %s, %s", op1.text(vars__), rel.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Five fixed bits come first, then op1's bits, then rel's bits, all joined into one bit
    // string.
    return String.format("10111%s%s", op1.image(vars__), rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // rel is read without the processing element, so the register receives the immediate's own
    // value cast to WORD, with no PC or segment added.
    op1.access(pe__, vars__).store(Data.cast(TypeDefs.WORD, rel.access().load()));
    // The size is stored on every run because this op has no branch path.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
