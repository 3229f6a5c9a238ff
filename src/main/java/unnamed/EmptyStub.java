package unnamed;

// Empty stub
class EmptyStub
{
	EmptyStub()
	{
	}
}
