/*
 * Models an instruction that carries a 16-bit immediate, prints as "dcps2 #<decimal>" and builds a
 * 32-character encoding string. When executed, it runs Halted and raises UndefinedFault when the
 * halted flag reads 0. It then runs DCPS_GENERAL with the level value 2. Info creates the bare
 * operation, and its "#root" shortcut, Info_instruction, creates it inside an instruction. syntax,
 * image and action each cast the temporary variables and call init first.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class dcps2 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dcps2", dcps2.class, null);
      // The HWORD type of imm16 matches the 16-character field that image reserves for it.
      addArgument("imm16", TypeDefs.HWORD);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate imm16 = (Immediate) getArgument("imm16", args);
      return new dcps2(imm16);
    }
  }

  /**
   * Mirrors Info's argument list; the only difference is that create wraps the new dcps2 in an
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dcps2", instruction.class, null);
      addArgument("imm16", TypeDefs.HWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate imm16 = (Immediate) getArgument("imm16", args);
      return new instruction(new dcps2(imm16));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate imm16;

  public dcps2(Immediate imm16)
  {
    // NORMAL rather than PSEUDO: action runs its own check before calling DCPS_GENERAL instead of
    // simply forwarding.
    modifier = Primitive.Modifier.NORMAL;
    this.imm16 = imm16;
    addArgument("imm16", imm16);
  }

  /**
   * Casts tempVars, which throws ClassCastException unless it is the armv8 TempVars, and does
   * nothing more. It is called at the start of syntax, image and action.
   */
  public void init(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
  }
  
  public String syntax(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
    try
    {
      init(vars);
      // The immediate is printed in decimal through bigIntegerValue, so an immediate of 5 gives
      // "dcps2 #5".
      return String.format("dcps2 #%d",  this.imm16.access().load().bigIntegerValue());
    }
    finally {}
  }

  public String image(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
    try
    {
      init(vars);
      // 11 fixed characters, the 16-character immediate and the suffix 00010 give 32 characters.
      // 00010 is 2 in binary, matching the level passed to DCPS_GENERAL below.
      return String.format("11010100101%16s00010", this.imm16.access().load().toString());
    }
    finally {}
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = (ru.galrivex.microtesk.model.armv8.PE) procElem;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
    try
    {
      init(vars);
      // haltedValue is read from the same vars right after Halted runs on them, so moving the
      // check before this call would read a value Halted has not yet set in this step.
      new Halted().execute(pe, vars);
      // Only a halted value equal to BIT 0 triggers UndefinedFault; without an else branch,
      // DCPS_GENERAL follows unless that call ends by an exception.
      if (vars.haltedValue.access().load().equals(Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT, 0)))
      {
        new UndefinedFault().execute(pe, vars);
      }

      // The two-bit level 2 is the only value that sets this class apart from dcps1 and dcps3 in
      // action.
      new DCPS_GENERAL(new Immediate(Data.valueOf(Type.CARD(2), 2))).execute(pe, vars);
    }
    finally {}
  }

  /**
   * Only performs the cast; no fields are decoded.
   */
  public void decode(TemporaryVariables tempVars)
  {
    ru.galrivex.microtesk.model.armv8.PE pe = null;
    ru.galrivex.microtesk.model.armv8.TempVars vars = (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
  }
}
