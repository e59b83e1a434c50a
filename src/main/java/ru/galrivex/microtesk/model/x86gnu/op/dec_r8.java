/*
 * Models decrementing a byte register. Info builds the operation from one R8 argument, and its
 * shortcut builds it wrapped in an instruction. action passes the register value to dec_proc_byte,
 * which sets OF, ZF and SF and leaves the result in the shared tmpb_res. action then writes the
 * low 8 bits of that result back to the same register.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;

/**
 * Decrements a byte register through dec_proc_byte; CF is kept.
 */
public final class dec_r8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dec_r8", dec_r8.class, null);
      addArgument("op1", R8.INFO);

      // The #root shortcut lets one R8 argument produce an instruction that wraps a dec_r8.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8)getArgument("op1", args);
      return new dec_r8(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dec_r8", instruction.class, null);
      addArgument("op1", R8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8)getArgument("op1", args);
      return new instruction(new dec_r8(op1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;

  public dec_r8(R8 op1)
  {
    this.op1 = op1;
    addArgument("op1", op1);
  }

  /**
   * Empty: no mod or rm values are needed for the register form.
   */
  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("dec %s", op1.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // A fixed 13-bit prefix followed by the register image, which, unlike the word register form,
    // appears only once.
    return String.format("1111111011001%s", op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Adding a CARD(8) zero keeps the value a byte; a register holding 0x80 gives tmpb_res 0x7F,
    // OF 1, SF 0 and ZF 0.
    new dec_proc_byte(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0)))).execute(pe__, vars__);
    // Runs after execute because the result exists only in tmpb_res until then; bits 7..0 go back
    // to the register.
    op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
    // Records an instruction size of 2.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
