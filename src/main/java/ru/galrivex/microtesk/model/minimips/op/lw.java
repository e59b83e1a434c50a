/*
 * Models the lw operation, which loads one word from memory into register rt at an address formed
 * from a base register plus a SHORT offset. Two descriptors declare the same three arguments, rt,
 * offset and address, and build the op either bare or wrapped in an instruction. syntax prints the
 * offset(base) form. image joins a fixed bit prefix with the address, rt and offset parts. action
 * performs the load through pe.M.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class lw extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lw", lw.class, null);

      addArgument("rt", REG.INFO);
      // The offset is an immediate of type SHORT rather than an addressing mode, so create casts
      // it to Immediate, not REG.
      addArgument("offset", TypeDefs.SHORT);
      addArgument("address", REG.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final Immediate offset = (Immediate)getArgument("offset", arguments);
      final REG address = (REG)getArgument("address", arguments);

      return new lw(rt, offset, address);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lw", instruction.class, null);

      addArgument("rt", REG.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("address", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final Immediate offset = (Immediate)getArgument("offset", arguments);
      final REG address = (REG)getArgument("address", arguments);

      return new instruction(new lw(rt, offset, address));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final Immediate offset;
  public final REG address;

  public lw(REG rt, Immediate offset, REG address)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.offset = offset;
    this.address = address;

    addArgument("rt", rt);
    addArgument("offset", offset);
    addArgument("address", address);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    // The offset is printed as a decimal integer from its big-integer value, between the rt text
    // and the parenthesized base register.
    return String.format("lw %s, %d(%s)", this.rt.text(vars), this.offset.access().load().bigIntegerValue(),
        this.address.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    // The field order here is address, rt, offset, which differs from the textual order. The
    // offset contributes its Data toString form rather than an operand image.
    return String.format("100011%s%s%s", this.address.image(vars), this.rt.image(vars), this.offset.access().load().toString());
  }

  /**
   * The offset is sign-extended to WORD before the add, so a negative offset moves the address
   * down. For example, base 0x100 with offset -4 gives 0xFC, and shifting by 2 selects word 63 of
   * M. The two low address bits are dropped, so any byte address inside a word reads that whole
   * word.
   */
  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;

    {
      // Memory is word-indexed: byte address shifted right by 2
      this.rt.access(pe, vars).store(
          pe.M.access(
              this.address.access(pe, vars).load().add(Data.signExtend(TypeDefs.WORD, this.offset.access().load()))
                  .shiftRight(Data.valueOf(TypeDefs.WORD, 2))).load());
    }
  }

  /**
   * This method and decode do nothing beyond casting the temporaries, and that cast still fails
   * with ClassCastException for a TemporaryVariables that is not a TempVars.
   */
  @Override
  public void init(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }

  public void decode(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }
}
