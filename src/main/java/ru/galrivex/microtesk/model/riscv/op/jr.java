/*
 * Models a jump through register rs that defines its encoding and its behaviour by delegating to
 * jalr. The jalr call always gets an X operand built from the 5-bit index 0 as destination, rs as
 * base, and a 12-bit zero offset. The nested Info descriptor builds jr from a name-to-argument
 * map. Its shortcut builds the same op wrapped in instruction. syntax renders assembler text,
 * image renders the encoding, and action executes on a processing element.
 */
package ru.galrivex.microtesk.model.riscv.op;

public final class jr extends ru.galrivex.microtesk.model.IsaPrimitive
{
  /**
   * Descriptor for the bare jr op: the constructor declares the argument names and types, and
   * create turns a matching argument map into a jr instance.
   */
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super
      (
        ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,
        "jr",
        jr.class,
        null
      );

      // The name "rs" must match the key read in create and the name the jr constructor registers,
      // or lookups by name will not find the operand.
      addArgument( "rs", ru.galrivex.microtesk.model.riscv.mode.X.INFO );

      // Registers Info_instruction under "#root", so the same single argument can also produce jr
      // already wrapped in an instruction.
      addShortcut( new Info_instruction(), new String[] { "#root" } );

    }

    public ru.galrivex.microtesk.model.IsaPrimitive create(
      java.util.Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args )
    {
      // getArgument fetches the "rs" entry from args; the cast relies on that entry being the X
      // operand declared above.
      final ru.galrivex.microtesk.model.riscv.mode.X rs = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rs", args );
      return new jr( rs );
    }
  }

  /**
   * One descriptor shared by every caller that needs to build or inspect jr.
   */
  public final static ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final ru.galrivex.microtesk.model.riscv.mode.X rs;


  public jr(
    ru.galrivex.microtesk.model.riscv.mode.X rs ) {
    this.rs = rs;

    // Registers the operand under the same name the descriptor declares, keeping instance and
    // descriptor in step.
    addArgument( "rs", rs );

  }

  public String syntax( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // Only the mnemonic and rs appear in the text; the zero destination and zero offset used by
    // image and action are implied, not printed.
    return String.format( "jr %s", rs.text( tv ) );

  }

  @Override
  public String image( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // The encoding is exactly jalr's image for destination index 0, base rs and offset 0; the "%s"
    // format only passes that string through unchanged.
    return String.format( "%s", new jalr( new ru.galrivex.microtesk.model.riscv.mode.X( new ru.galrivex.microtesk.model.Immediate( ru.galrivex.microtesk.model.data.Data.valueOf( ru.galrivex.microtesk.model.data.Type.CARD( 5 ), 0 ) ) ), rs, new ru.galrivex.microtesk.model.Immediate( ru.galrivex.microtesk.model.data.Data.valueOf( ru.galrivex.microtesk.model.data.Type.CARD( 12 ), 0 ) ) ).image( tv ) );

  }

  public void action( ru.galrivex.microtesk.model.ProcessingElement procElem, ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = (ru.galrivex.microtesk.model.riscv.PE) procElem;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

    // Builds the same jalr operands as image and runs it directly on pe without an instruction
    // wrapper, so any change to these operands must be made in image too to keep encoding and
    // behaviour consistent.
    new jalr( new ru.galrivex.microtesk.model.riscv.mode.X( new ru.galrivex.microtesk.model.Immediate( ru.galrivex.microtesk.model.data.Data.valueOf( ru.galrivex.microtesk.model.data.Type.CARD( 5 ), 0 ) ) ), rs, new ru.galrivex.microtesk.model.Immediate( ru.galrivex.microtesk.model.data.Data.valueOf( ru.galrivex.microtesk.model.data.Type.CARD( 12 ), 0 ) ) ).execute( pe, tv );

  }

  /**
   * jr has no operand that needs preparing, so init only casts its input.
   */
  @Override
  public void init( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

  }

  public void decode( ru.galrivex.microtesk.model.TemporaryVariables tmpvars )
  {
    final ru.galrivex.microtesk.model.riscv.PE pe = null;
    final ru.galrivex.microtesk.model.riscv.TempVars tv = (ru.galrivex.microtesk.model.riscv.TempVars) tmpvars;

  }

  /**
   * Shortcut descriptor: it declares the same "rs" argument as Info, but names instruction.class
   * as the produced type, because create wraps the op.
   */
  private final static class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super
      (
        ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,
        "jr",
        instruction.class,
        null
      );

      addArgument( "rs", ru.galrivex.microtesk.model.riscv.mode.X.INFO );

    }

    public ru.galrivex.microtesk.model.IsaPrimitive create(
      java.util.Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args )
    {
      final ru.galrivex.microtesk.model.riscv.mode.X rs = (ru.galrivex.microtesk.model.riscv.mode.X) getArgument( "rs", args );
      // The caller receives an instruction whose payload is the plain jr built from the same
      // argument.
      return new instruction( new jr( rs ) );
    }
  }
}
